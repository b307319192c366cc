package com.briletra.app.Topic.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.briletra.a.Topic.parser.ImageLoaderHelper;
import com.briletra.a.jewelryfans.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos from the device's pictures (MediaStore), newest first: a tap marks or unmarks a
 * photo, "done" returns RESULT_OK with the marked files' paths, in the order they were marked,
 * as the String[] extra "all_path" (the comment editor's request 1004). Back returns nothing.
 * CommentFabuActivity also passes "type", "id" and "key", which a plain pick does not need.
 */
public class PhotoUpAlbumActivity extends Activity {

	private final List<String> photoPaths = new ArrayList<String>();
	private final List<String> pickedPaths = new ArrayList<String>();
	private PhotoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_pick);
		loadPhotoPaths();
		adapter = new PhotoAdapter();
		GridView grid = (GridView) findViewById(R.id.photo_pick_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				togglePhoto(photoPaths.get(position));
			}
		});
		findViewById(R.id.photo_pick_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.photo_pick_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				returnPaths(pickedPaths);
			}
		});
	}

	/**
	 * How many photos may be marked; no limit here, the caller's grid keeps what fits.
	 */
	protected int getMaxCount() {
		return Integer.MAX_VALUE;
	}

	/**
	 * Hands the marked paths back to the caller and closes.
	 */
	protected void returnPaths(List<String> paths) {
		Intent data = new Intent();
		data.putExtra("all_path", paths.toArray(new String[paths.size()]));
		setResult(RESULT_OK, data);
		finish();
	}

	private void togglePhoto(String path) {
		if (pickedPaths.contains(path)) {
			pickedPaths.remove(path);
		} else if (pickedPaths.size() < getMaxCount()) {
			pickedPaths.add(path);
		} else {
			Toast.makeText(this, getString(R.string.photo_pick_max, getMaxCount()),
					Toast.LENGTH_SHORT).show();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * The file path of every picture MediaStore knows; none when it answers nothing.
	 */
	private void loadPhotoPaths() {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor == null) {
			return;
		}
		try {
			int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			while (cursor.moveToNext()) {
				String path = cursor.getString(column);
				if (path != null) {
					photoPaths.add(path);
				}
			}
		} finally {
			cursor.close();
		}
	}

	private class PhotoAdapter extends BaseAdapter {
		private final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();

		@Override
		public int getCount() {
			return photoPaths.size();
		}

		@Override
		public Object getItem(int position) {
			return photoPaths.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_photo_pick, parent, false);
			}
			String path = photoPaths.get(position);
			ImageView image = (ImageView) convertView.findViewById(R.id.photo_pick_image);
			ImageLoaderHelper.displayImage(PhotoUpAlbumActivity.this, "file://" + path, image, options);
			convertView.findViewById(R.id.photo_pick_check).setVisibility(
					pickedPaths.contains(path) ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
