/*
 * Feeds a sticky-header list of certificate organisations. Rows show each item's name, while
 * headers and fast-scroll sections group rows by the first character of each item's type name.
 * updateList stores the items, copies their names, then rebuilds section start positions and
 * letters from them before notifying the list. A section starts wherever a row's first character
 * differs from the previous row's, so items grouped by type name give one section per letter.
 */
package com.briletra.a.Certificate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.GetOrgListResult;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CertificateOrgAdaptor extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter
{

	private final Context mContext;
	private String[] orgNames;
	private LayoutInflater mInflater;

	private int[] mSectionIndices;
	private Character[] mSectionLetters;

	public CertificateOrgAdaptor(Context context)
	{
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		// Empty arrays make getCount return zero and keep section lookups in range before the
		// first updateList.
		orgNames = new String[0];
		mSectionIndices = new int[0];
		mSectionLetters = new Character[0];
	}

	private int[] getSectionIndices()
	{
		if (certOrgList.length == 0)
		{
			return new int[0];
		}
		ArrayList<Integer> sectionIndices = new ArrayList<Integer>();
		// Every type name must be non-empty, because charAt(0) throws on an empty string.
		char lastFirstChar = certOrgList[0].getTypeName().charAt(0);
		sectionIndices.add(0);
		// Example: type names A, A, B, A give starts [0, 2, 3], since only adjacent changes open a
		// section.
		for (int i = 1; i < certOrgList.length; i++)
		{
			if (certOrgList[i].getTypeName().charAt(0) != lastFirstChar)
			{
				lastFirstChar = certOrgList[i].getTypeName().charAt(0);
				sectionIndices.add(i);
			}
		}
		int[] sections = new int[sectionIndices.size()];
		for (int i = 0; i < sectionIndices.size(); i++)
		{
			sections[i] = sectionIndices.get(i);
		}
		return sections;
	}

	private Character[] getSectionLetters()
	{
		Character[] letters = new Character[mSectionIndices.length];
		for (int i = 0; i < mSectionIndices.length; i++)
		{
			letters[i] = certOrgList[mSectionIndices[i]].getTypeName().charAt(0);
		}
		return letters;
	}

	public int getCount()
	{
		return orgNames.length;
	}

	public long getHeaderId(int position)
	{
		// The id is the first character's code, so rows sharing a first letter share one header.
		return certOrgList[position].getTypeName().subSequence(0, 1).charAt(0);
	}

	public View getHeaderView(int position, View convertView, ViewGroup parent)
	{
		HeaderViewHolder holder;
		if (convertView == null)
		{
			holder = new HeaderViewHolder();
			convertView = mInflater.inflate(R.layout.org_list_header, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.text1);
			convertView.setTag(holder);
		}
		else
		{
			holder = (HeaderViewHolder) convertView.getTag();
		}
		CharSequence headerChar = certOrgList[position].getTypeName().subSequence(0, 1);
		holder.text.setText(headerChar);
		return convertView;
	}

	class HeaderViewHolder
	{
		TextView text;
	}

	class ViewHolder
	{
		TextView text;
	}

	public Object getItem(int position)
	{
		return orgNames[position];
	}

	public long getItemId(int position)
	{
		return position;
	}

	public String getItemTypeName(int position)
	{
		return certOrgList[position].getTypeName();
	}

	public int getPositionForSection(int section)
	{
		if (mSectionIndices.length == 0)
		{
			return 0;
		}
		if (section >= mSectionIndices.length)
		{
			// Out-of-range section numbers are clamped to the last or first section.
			section = mSectionIndices.length - 1;
		}
		else if (section < 0)
		{
			section = 0;
		}
		return mSectionIndices[section];
	}

	public int getSectionForPosition(int position)
	{
		// Finds the first section starting after the position and returns the one before it; with
		// starts [0, 2], position 1 gives 0 and position 2 falls through to 1.
		for (int i = 0; i < mSectionIndices.length; i++)
		{
			if (position < mSectionIndices[i])
			{
				return i - 1;
			}
		}
		return mSectionIndices.length - 1;
	}

	public Object[] getSections()
	{
		return mSectionLetters;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.org_list_item_layout, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(orgNames[position]);
		return convertView;
	}

	/**
	 * Null until updateList runs; every method that reads it needs updateList to have run first.
	 */
	private GetOrgListResult.OrgListItem[] certOrgList;

	public void updateList(GetOrgListResult.OrgListItem[] data)
	{
		certOrgList = data;
		orgNames = new String[certOrgList.length];
		for (int i = 0; i < orgNames.length; i++)
		{
			orgNames[i] = certOrgList[i].name;
		}
		// Indices must be rebuilt before letters, because getSectionLetters reads mSectionIndices.
		mSectionIndices = getSectionIndices();
		mSectionLetters = getSectionLetters();
		notifyDataSetChanged();
	}

}
