/*
 * Shows a search result page as a fixed list of six rows: a header with the total count, then one
 * section each for members, lectures, answers, discussions and seminars, all taken from a single
 * NewSearchBean. getItemViewType maps each position to a type constant, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands that holder its list from
 * the bean. Each section holder fills an inner RecyclerView through its own adapter, and a tap on
 * its bottom bar posts the section's type number on RxBus. The bean, context and keywords are set
 * once in the constructor and shared by all holders.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.other.bean.NewSearchBean;
import com.cynezo.app.other.bean.NewSearchItemBean;

import java.util.List;

public class NewSearchAllAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null, because every bind calls a getter on it.
     */
    NewSearchBean bean;
    Context context;
    /**
     * Search text passed on to every section's inner adapter; the topic and seminar holders
     * receive it as an argument, while the others read this field directly.
     */
    String keyWords;
    //相关讲师
    public static final int TYPE_USER = 1;
    //相关微讲座
    public static final int TYPE_LECTURE = 2;
    //相关问答
    public static final int TYPE_QUESTION = 3;
    //相关话题
    public static final int TYPE_TOPIC = 4;
    //相关研讨会
    public static final int TYPE_DISCUSS = 5;

    /**
     * Used for position 0 and, through the final else of getItemViewType, for any position outside
     * 1 to 5.
     */
    public static final int TYPE_HEADER = 6;


    /**
     * Stores its arguments without checking them; the counts and lists shown are read from the
     * bean at bind time, not here.
     */
    public NewSearchAllAdapter(NewSearchBean bean, Context context, String keyWords) {

        this.bean = bean;
        this.context = context;
        this.keyWords = keyWords;
    }

    /**
     * The section types reuse layouts: the topic and seminar holders both inflate
     * search_discuss_rv, and the lecture holder inflates search_user_rv while the member holder
     * uses search_user_rv_new. Passing false for attachToRoot leaves adding the row to the
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_USER:
                return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_rv_new, parent, false));
            case TYPE_LECTURE:
                return new LectureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_rv, parent, false));
            case TYPE_QUESTION:
                return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_ques_rv, parent, false));
            case TYPE_TOPIC:
                return new TopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_discuss_rv, parent, false));
            case TYPE_DISCUSS:
                return new DiscussHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_discuss_rv, parent, false));
            case TYPE_HEADER:
                return new SearchTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_title, parent, false));

        }
        // Reached only for a type outside 1 to 6, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With recycling off, each holder stays with its one position, so the GONE states that
        // setData sets on an empty section are not carried over to another row.
        holder.setIsRecyclable(false);
        // The holder's class, not the position, picks which bean list it gets; for example,
        // position 3 yields TYPE_QUESTION, which creates a QuestionHolder, which is then given
        // bean.getAnswers().
        if (holder instanceof UserHolder) {
            ((UserHolder) holder).setData(bean.getMember());
        } else if (holder instanceof LectureHolder) {
            ((LectureHolder) holder).setData(bean.getLecture());
        } else if (holder instanceof QuestionHolder) {
            ((QuestionHolder) holder).setData(bean.getAnswers());
        } else if (holder instanceof TopicHolder) {
            ((TopicHolder) holder).setData(bean.getDiscuss(), keyWords);
        } else if (holder instanceof DiscussHolder) {
            ((DiscussHolder) holder).setData(bean.getProseminar(), keyWords);
        } else if (holder instanceof SearchTitle) {
            ((SearchTitle) holder).setData(bean.getNumber());
        }
    }

    /**
     * The row count stays at six whatever the bean holds; an empty section still takes its row and
     * hides its own views in setData.
     */
    @Override
    public int getItemCount() {
        //0 - 5
        return 6;
    }

    /**
     * Positions 1 to 5 map to types 1 to 5 in order, so for every section the position number
     * equals the type number.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 1) {
            return TYPE_USER;
        } else if (position == 2) {
            return TYPE_LECTURE;
        } else if (position == 3) {
            return TYPE_QUESTION;
        } else if (position == 4) {
            return TYPE_TOPIC;
        } else if (position == 5) {
            return TYPE_DISCUSS;
        } else {
            return TYPE_HEADER;
        }

    }

    /**
     * Member section. Like the other section holders, it owns a heading, a container (searchRl),
     * an inner list and a bottom bar that is its only click target.
     */
    public class UserHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.search_rl)
        RelativeLayout searchRl;
        @Bind(R.id.search_title)
        TextView searchTitle;
        @Bind(R.id.search_user_rv)
        RecyclerView searchUserRv;
        @Bind(R.id.search_bottom)
        RelativeLayout searchBottom;

        public UserHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The inner list's manager reports that it can scroll in neither direction, so the
            // inner list does not scroll on its own while it sits inside the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            searchUserRv.setLayoutManager(linearLayoutManager);
            // The heading is set once here, because each holder type serves only one position.
            searchTitle.setText("相关讲师");
            // Only the bottom bar is registered, so the switch in onClick only ever sees that id.
            searchBottom.setOnClickListener(this);
        }

        /**
         * Two checks set visibility. A null or empty list hides the container and the bottom bar;
         * a list of at most three items hides only the bar, and more than three shows it. For
         * example, with 5 items the first check is skipped and the second makes the bar VISIBLE;
         * with 0 items both checks hide it.
         */
        public void setData(List<NewSearchItemBean> list) {
            if (list == null || list.size() == 0) {
                searchRl.setVisibility(View.GONE);
                searchBottom.setVisibility(View.GONE);
            }
            if (list == null || list.size() <= 3) {
                searchBottom.setVisibility(View.GONE);
            } else {
                searchBottom.setVisibility(View.VISIBLE);
            }
            // A new inner adapter is built on every bind, even for a null or empty list, using the
            // outer adapter's context and keyWords.
            UserSearchAdapter userSearchAdapter = new UserSearchAdapter(context, list, keyWords);
            searchUserRv.setAdapter(userSearchAdapter);
        }

        /**
         * Posts the string "1", the same number as TYPE_USER, so a subscriber can tell which
         * section's bar was tapped.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_bottom:
                    RxBus.getInstance().post("1");
                    break;
            }
        }
    }

    /**
     * Lecture section, with the same structure and visibility rules as the member holder; its
     * inner list is built by UserLectureAdapter.
     */
    public class LectureHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.search_title)
        TextView searchTitle;
        @Bind(R.id.search_user_rv)
        RecyclerView searchUserRv;
        @Bind(R.id.search_bottom)
        RelativeLayout searchBottom;
        @Bind(R.id.search_rl)
        RelativeLayout searchRl;

        public LectureHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            searchUserRv.setLayoutManager(linearLayoutManager);
            searchTitle.setText("相关微讲座");
            searchBottom.setOnClickListener(this);
        }

        public void setData(List<NewSearchItemBean> list) {
            if (list == null || list.size() == 0) {
                searchRl.setVisibility(View.GONE);
                searchBottom.setVisibility(View.GONE);
            }
            if (list == null || list.size() <= 3) {
                searchBottom.setVisibility(View.GONE);
            } else {
                searchBottom.setVisibility(View.VISIBLE);
            }
            UserLectureAdapter userSearchAdapter = new UserLectureAdapter(context, list, keyWords);
            searchUserRv.setAdapter(userSearchAdapter);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_bottom:
                    // Posts "2", matching TYPE_LECTURE.
                    RxBus.getInstance().post("2");
                    break;
            }
        }
    }

    /**
     * Answers section. Unlike the others, it also holds llWhite, which setData hides along with
     * the container when there are no answers.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.search_title)
        TextView searchTitle;
        @Bind(R.id.search_user_rv)
        RecyclerView searchUserRv;
        @Bind(R.id.search_bottom)
        RelativeLayout searchBottom;
        @Bind(R.id.search_rl)
        RelativeLayout searchRl;
        @Bind(R.id.ll_white)
        LinearLayout llWhite;

        public QuestionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            searchUserRv.setLayoutManager(linearLayoutManager);
            searchTitle.setText("相关问答");
            searchBottom.setOnClickListener(this);
        }

        public void setData(List<NewSearchItemBean> list) {

            if (list == null || list.size() == 0) {
                searchRl.setVisibility(View.GONE);
                searchBottom.setVisibility(View.GONE);
                llWhite.setVisibility(View.GONE);
            }
            // A null list is hidden here as well, and the threshold of three is the same as in the
            // other sections.
            if (list == null || list.size() <= 3) {
                searchBottom.setVisibility(View.GONE);
            } else {
                searchBottom.setVisibility(View.VISIBLE);
            }
            UserQuestionAdapter userSearchAdapter = new UserQuestionAdapter(context, list, keyWords);
            searchUserRv.setAdapter(userSearchAdapter);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_bottom:
                    // Posts "3", matching TYPE_QUESTION.
                    RxBus.getInstance().post("3");

                    break;
            }
        }
    }

    /**
     * Discussion section (TYPE_TOPIC). Its setData takes the keyword as an argument rather than
     * reading keyWords, though onBindViewHolder passes that same field.
     */
    public class TopicHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.search_title)
        TextView searchTitle;
        @Bind(R.id.search_user_rv)
        RecyclerView searchUserRv;
        @Bind(R.id.search_bottom)
        RelativeLayout searchBottom;
        @Bind(R.id.search_rl)
        RelativeLayout searchRl;

        public TopicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            searchUserRv.setLayoutManager(linearLayoutManager);
            searchTitle.setText("相关话题");
            searchBottom.setOnClickListener(this);
        }

        public void setData(List<NewSearchItemBean> list, String key) {

            if (list == null || list.size() == 0) {
                searchRl.setVisibility(View.GONE);
                searchBottom.setVisibility(View.GONE);
            }
            if (list == null || list.size() <= 3) {
                searchBottom.setVisibility(View.GONE);
            } else {
                searchBottom.setVisibility(View.VISIBLE);
            }
            UserTopicAdapter userSearchAdapter = new UserTopicAdapter(context, list, key);
            searchUserRv.setAdapter(userSearchAdapter);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_bottom:
                    // Posts "4", matching TYPE_TOPIC.
                    RxBus.getInstance().post("4");

                    break;
            }
        }
    }

    /**
     * Seminar section (TYPE_DISCUSS). It shares the search_discuss_rv layout with TopicHolder and
     * differs only in heading, inner adapter and posted number.
     */
    public class DiscussHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.search_title)
        TextView searchTitle;
        @Bind(R.id.search_user_rv)
        RecyclerView searchUserRv;
        @Bind(R.id.search_bottom)
        RelativeLayout searchBottom;
        @Bind(R.id.search_rl)
        RelativeLayout searchRl;

        public DiscussHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            searchUserRv.setLayoutManager(linearLayoutManager);
            searchTitle.setText("相关研讨会");
            searchBottom.setOnClickListener(this);
        }

        public void setData(List<NewSearchItemBean> list, String key) {

            if (list == null || list.size() == 0) {
                searchRl.setVisibility(View.GONE);
                searchBottom.setVisibility(View.GONE);
            }
            if (list == null || list.size() <= 3) {
                searchBottom.setVisibility(View.GONE);
            } else {
                searchBottom.setVisibility(View.VISIBLE);
            }
            UserDiscussAdapter userSearchAdapter = new UserDiscussAdapter(context, list, key);
            searchUserRv.setAdapter(userSearchAdapter);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.search_bottom:
                    // Posts "5", matching TYPE_DISCUSS.
                    RxBus.getInstance().post("5");

                    break;
            }
        }
    }

    /**
     * Header row, with only a text view and no click handling.
     */
    public class SearchTitle extends RecyclerView.ViewHolder {


        @Bind(R.id.search_title)
        TextView searchTitle;

        public SearchTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(String number) {
            // Builds the text by string concatenation, so a number of "12" appears between the
            // fixed prefix and suffix, and a null number is printed as the word null.
            searchTitle.setText("找到" + number + "条相关结果");
        }
    }

}
