/*
 * Shows search results as a RecyclerView list in which each row shows a time line and a content
 * text, with every literal occurrence of the keyword colored red. The row layout depends on two
 * extra lists. When headers is non-empty, the list gains one leading row at position 0. Otherwise,
 * a non-empty userList takes the first userList.size() positions. Daily rows follow in both cases.
 * getItemCount, getItemViewType and onBindViewHolder must keep the same three-way branching so
 * each position maps to the same dailyList index. Only daily rows are bound, and tapping a row's
 * content passes its SearchDaily_Bean to the registered listener.
 */
package com.galvalin.baodao.ui.searchsum;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.searchsum.instans.SearchDaily_Bean;
import com.galvalin.baodao.ui.searchsum.instans.User_Bean;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private OnItemClickListener itemClickListener;
    private String keyword = "";
    private ArrayList<SearchDaily_Bean> dailyList = new ArrayList<>();
    private ArrayList<String> headers = new ArrayList<>();
    private ArrayList<User_Bean> userList = new ArrayList<>();

    /**
     * dailyList is stored as the reference passed in, so binding reads whatever that list holds at
     * that moment.
     */
    public SearchResultAdapter(Context context, ArrayList<SearchDaily_Bean> dailyList, String keyword) {
        this.context = context;
        this.headers = headers;
        this.userList = userList;
        this.dailyList = dailyList;
        this.keyword = keyword;
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches a click handler only
     * when a listener is present.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 daily items and 2 users give 5 rows. With any non-empty headers, 3 daily
        // items give 4 rows, because however many headers there are they take one row.
        if (headers.size() == 0) {
            if (userList.size() == 0) {
                return dailyList.size();
            } else {
                return dailyList.size() + userList.size();
            }
        } else {
            return dailyList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a daily row, 1 is the single header at position 0, and 2 is a user row.
        if (headers.size() == 0) {
            if (userList.size() == 0) {
                return 0;
            } else {
                if (position < userList.size()) {
                    return 2;
                } else {
                    return 0;
                }
            }
        } else {
            if (position == 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (headers.size() == 0) {
            if (userList.size() == 0) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(dailyList.get(position).getContent());
                // Pattern.quote makes the keyword match literally, so characters such as "." or
                // "(" match only themselves. For example, content "abab" with keyword "ab" gets
                // red spans over [0,2) and [2,4).
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                Matcher matcher = pattern.matcher(dailyList.get(position).getContent());
                while (matcher.find()) {
                    int end = matcher.end();
                    int start = matcher.start();
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Type 1 appends two spaces and the week number to the time. For example,
                // weeklyNum 3 gives time + "  第3周". Any other type shows the time alone.
                if (dailyList.get(position).getType() == 1) {
                    itemHolder.timeView.setText(dailyList.get(position).getDailyTime() + "  " + "第" + dailyList.get(position).getWeeklyNum() + "周");
                } else {
                    itemHolder.timeView.setText(dailyList.get(position).getDailyTime());
                }
                itemHolder.contentView.setText(spannableString);
                if (itemClickListener != null) {
                    itemHolder.contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the row is bound, and the item is looked
                            // up again in dailyList when the click happens.
                            itemClickListener.onItemClick(dailyList.get(position));
                        }
                    });
                }
            } else {
                // User rows bind nothing. A daily row's index is position minus userList.size();
                // for example, with 2 users, position 4 reads dailyList index 2.
                if (position >= userList.size()) {
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(dailyList.get(position - userList.size()).getContent());
                    Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                    Matcher matcher = pattern.matcher(dailyList.get(position - userList.size()).getContent());
                    while (matcher.find()) {
                        int end = matcher.end();
                        int start = matcher.start();
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (dailyList.get(position - userList.size()).getType() == 1) {
                        itemHolder.timeView.setText(dailyList.get(position - userList.size()).getDailyTime() + "  " + "第" + dailyList.get(position - userList.size()).getWeeklyNum() + "周");
                    } else {
                        itemHolder.timeView.setText(dailyList.get(position - userList.size()).getDailyTime());
                    }
                    itemHolder.contentView.setText(spannableString);
                    if (itemClickListener != null) {
                        itemHolder.contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                itemClickListener.onItemClick(dailyList.get(position - userList.size()));
                            }
                        });
                    }
                }
            }
        } else {
            // The header at position 0 is left unbound, and position p reads dailyList index p -
            // 1.
            if (position != 0) {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                SpannableStringBuilder spannableString = new SpannableStringBuilder(dailyList.get(position - 1).getContent());
                Pattern pattern = Pattern.compile(Pattern.quote(keyword));
                Matcher matcher = pattern.matcher(dailyList.get(position - 1).getContent());
                while (matcher.find()) {
                    int end = matcher.end();
                    int start = matcher.start();
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (dailyList.get(position - 1).getType() == 1) {
                    itemHolder.timeView.setText(dailyList.get(position - 1).getDailyTime() + "  " + "第" + dailyList.get(position - 1).getWeeklyNum() + "周");
                } else {
                    itemHolder.timeView.setText(dailyList.get(position - 1).getDailyTime());
                }
                itemHolder.contentView.setText(spannableString);
                if (itemClickListener != null) {
                    itemHolder.contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(dailyList.get(position - 1));
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates the same layout into an ItemViewHolder, which is
        // why the casts in onBindViewHolder hold.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapeter_search_sum_item, parent, false));
    }

    /**
     * Looks up the time and content TextViews once per inflated row, so rebinding does not search
     * the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView, contentView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time);
            contentView = itemView.findViewById(R.id.content);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchDaily_Bean bean);
    }
}
