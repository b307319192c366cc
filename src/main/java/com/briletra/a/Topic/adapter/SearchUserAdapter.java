/*
 * Drives a two-level user search list with a pinned group header. groups holds the header titles
 * and children holds the users for the group at the same index. Each child row shows an avatar, a
 * nickname and a signature, with the keyword highlighted through a custom ASCII case-insensitive
 * search, indexOfKeywordFrom. The pinned header list view stores header states through
 * setPinnedHeaderPosition and reads them back through getPinnedHeaderState. setKeyword must be
 * called before child rows with a non-empty nickname are bound, because the search throws on a
 * null keyword.
 */
package com.briletra.a.Topic.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.imageloader.Buy5ImageLoader;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.Topic.view.PinnedHeaderExpandableListView;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.PinnedHeaderAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<String> groups;
    /**
     * children.get(i) must line up with groups.get(i); a group index past the end of children
     * reports no children.
     */
    private List<List<User>> children;
    private PinnedHeaderExpandableListView listView;
    private Map<Integer, String> headerKeys = new HashMap<Integer, String>();
    /**
     * Maps a position to the int state the list view last reported for it.
     */
    private SparseIntArray headerPositions = new SparseIntArray();
    private String keyword;


    public SearchUserAdapter(List<List<User>> children, List<String> groups, Context context, PinnedHeaderExpandableListView listView) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(this.context);
    }

    private View newChildView() {
        return inflater.inflate(R.layout.search_user_list_item2, null);
    }

    /**
     * Colors the first keyword match in the nickname and in the signature, choosing among four
     * cases by which of them matched. The signature is searched only when the nickname is
     * non-empty, so a user with an empty nickname gets both texts set plain.
     */
    private void highlightKeyword(String nickName, TextView tuserName, String signature, TextView tuserWords) {
        if (!TextUtils.isEmpty(nickName)) {
            int nindex = indexOfKeyword(nickName, keyword);
            // -1 means no match, the same value the search returns, so an empty signature counts
            // as unmatched.
            int sindex = -1;
            if (!TextUtils.isEmpty(signature)) {
                sindex = indexOfKeyword(signature, keyword);
            }
            // Example: keyword "an", nickname "Anna" and signature "plan" give nindex 0 and sindex
            // 2, so both texts get a two-character colored span.
            if (nindex != -1 && sindex != -1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nickName);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.publish)),
                        nindex,
                        nindex + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tuserName.setText(spannableStringBuilder);
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(signature);
                spannableStringBuilder2.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.publish)),
                        sindex, sindex + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tuserWords.setText(spannableStringBuilder2);
            } else if (nindex != -1 && sindex == -1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nickName);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.publish)),
                        nindex,
                        nindex + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tuserName.setText(spannableStringBuilder);
                tuserWords.setText(signature);
            } else if (sindex != -1 && nindex == -1) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(signature);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.publish)),
                        sindex,
                        sindex + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tuserWords.setText(spannableStringBuilder);
                tuserName.setText(nickName);
            } else {
                tuserName.setText(nickName);
                tuserWords.setText(signature);
            }
        } else {
            tuserName.setText(nickName);
            tuserWords.setText(signature);
        }
    }

    private View newGroupView() {
        return inflater.inflate(R.layout.search_user_list_item1, null);
    }

    @Override
    public int getPinnedHeaderState(int childPosition) {
        // Returns the state stored for this position by setPinnedHeaderPosition, or 0 when nothing
        // has been stored for it.
        int gPos = childPosition;

        if (headerPositions.indexOfKey(gPos) >= 0) {
            return headerPositions.get(gPos);
        } else {
            return 0;
        }

    }

    @Override
    public int getPinnedHeaderStateForChild(int groupPosition, int childPosition) {
        // The checks run in order, so group 0 always yields 1, even for its last child. In other
        // groups the last child yields 2, a childPosition of -1 yields 1 or 0 depending on whether
        // the group is expanded, and any other child yields 1. Example: group 2 with 3 children
        // and childPosition 2 gives lastChind 2, so the state is 2.
        int thisHeaderPos = 0;
        int lastChind = getChildrenCount(groupPosition) - 1;
        if (groupPosition == 0) {
            //最上面一个header的逻辑
            thisHeaderPos = 1;
        } else if (lastChind == childPosition) {
            // 最后一个元素
            thisHeaderPos = 2;
        } else if (childPosition == -1) {
            //若是没有在child中找到，则显示上一个的header如果当前element没被展开，则当没这个header
            if (listView.isGroupExpanded(groupPosition)) {
                thisHeaderPos = 1;
            } else {
                thisHeaderPos = 0;
            }
        } else {
            thisHeaderPos = 1;
        }
        return thisHeaderPos;
    }


    /**
     * Searches from the start of str, since indexOfKeywordFrom clamps the negative start to 0.
     */
    public int indexOfKeyword(String str, String keyword) {
        return indexOfKeywordFrom(str, keyword, -1);
    }

    /**
     * Naive scan that tries each start position in turn, comparing characters with
     * charsEqualIgnoreCase until the keyword is used up or a character differs. It then restarts
     * one past the previous start, so overlapping candidates are not skipped. It returns the start
     * of the first full match or -1, and throws NullPointerException when either argument is null.
     */
    public int indexOfKeywordFrom(String str, String keyword, int formIndex) {
        if (str == null || keyword == null) {
            throw new NullPointerException("输入的参数为空");
        }
        //如果起始位置formIndex小于0，则目标值formindex等于零
        if (formIndex < 0) {
            formIndex = 0;
        }
        // An empty keyword matches at the clamped start, capped at str.length().
        if (!keyword.equals("")) {
            // tempFormIndex remembers where the current attempt began, because formIndex moves
            // forward while characters match.
            int tempFormIndex = formIndex;
            while (formIndex < str.length()) {
                char firstLetter = str.charAt(formIndex);
                char matchedLetter = keyword.charAt(0);
                int matchedIndex = 0;
                while (charsEqualIgnoreCase(firstLetter, matchedLetter))       //第一个字符与keyword中的字符相等
                {
                    // Advances only while both str and keyword have characters left; otherwise one
                    // of them has run out and the attempt is decided.
                    if (formIndex < str.length() - 1 && matchedIndex < keyword.length() - 1) {
                        firstLetter = str.charAt(++formIndex);
                        matchedLetter = keyword.charAt(++matchedIndex);
                    } else                            //匹配到str或keyword结尾
                    {
                        // A match only if the keyword's last character was just matched. Example:
                        // str "xab" and keyword "abc": the attempt at 1 matches 'a' and 'b',
                        // reaches the end of str with matchedIndex 1 and returns -1, since no
                        // later start could fit the keyword either.
                        if (matchedIndex == keyword.length() - 1) {
                            return tempFormIndex;
                        } else {
                            return -1;
                        }
                    }
                }
                // On a mismatch the search resumes one past the attempt's start. Example: str
                // "AbcAbd" with keyword "abd" fails at 'c' from start 0, tries starts 1 and 2,
                // then matches from 3 and returns 3.
                formIndex = tempFormIndex + 1;
                tempFormIndex = formIndex;
            }
            return -1;
        }
        return (formIndex < str.length() ? formIndex : str.length());
    }

    private boolean charsEqualIgnoreCase(char a, char b) {
        // Only ASCII letters are folded: two letters match when their codes differ by exactly 32,
        // as with 'a' (97) and 'A' (65); every other character must be identical.
        if (a >= 'a' && a <= 'z' || a >= 'A' && a <= 'Z') {
            if (b >= 'a' && b <= 'z' || b >= 'A' && b <= 'Z') {
                //忽略大小写比较
                if (a - b == 32 || b - a == 32) {
                    return true;
                }
            }
        }
        if (a == b) {
            return true;
        }
        return false;
    }

    @Override
    public void configurePinnedHeader(View header, int position,
                                      int alpha, int groupPosition) {
        // position is used directly as an index into groups, so it must be a valid group index.
        String text = groups.get(position);
        TextView tv = (TextView) header.findViewById(R.id.tv_title);
        tv.setText(text);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * 用來保存header state的值
     */
    @Override
    public void setPinnedHeaderPosition(int position, int what) {
        // Overwrites any earlier state stored for the same position.
        headerPositions.put(position, what);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        // Child rows use no holder: views are looked up by id on every bind, and a recycled view
        // is reused as it is.
        if (view == null) {
            view = newChildView();
        }
        RoundedImageView userHeadIcon = (RoundedImageView) view.findViewById(R.id.iv_userHeadIcon);
        TextView userName = (TextView) view.findViewById(R.id.tv_userName);
        TextView userWords = (TextView) view.findViewById(R.id.tv_userWords);
        View line = view.findViewById(R.id.v_line);
        User user = children.get(groupPosition).get(childPosition);
        // A null or empty avatar URL falls back to the bundled touxiang drawable instead of
        // loading an image.
        if (TextUtils.isEmpty(user.getAvatar())) {
            userHeadIcon.setImageResource(R.drawable.touxiang);
        } else {
            Buy5ImageLoader.displayAvatar(user.getAvatar(), userHeadIcon);
        }

        // The divider is hidden under the last user of each group.
        if (childPosition == children.get(groupPosition).size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        highlightKeyword(user.getNick_name(), userName, user.getSign(), userWords);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      // Returns 0 for a group index past the end of children instead of throwing
      // IndexOutOfBoundsException.
      return groupPosition < children.size() ? children.get(groupPosition).size(): 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            holder = new GroupViewHolder();
            view = newGroupView();
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.line = view.findViewById(R.id.tv_line);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        // The title and divider are set only for a valid group index; otherwise a recycled view
        // keeps what it last showed.
        if (groups != null && groups.size() > 0 && groupPosition < groups.size()) {
            holder.title.setText(groups.get(groupPosition));
            // The first group hides its divider line, and every later group shows it.
            if (groupPosition == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }


    private class GroupViewHolder {
        private TextView title;
        private View line;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
