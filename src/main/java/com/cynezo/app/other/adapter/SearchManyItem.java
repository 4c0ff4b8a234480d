/*
 * Builds the combined search result list: a lecture section and an answer section, each capped at
 * three rows and separated by a spacer row. The lecture and answer lists are taken from the
 * ClassRommSearchBean once, in the constructor. getCount and getItemViewType lay out the row
 * positions, and getView inflates or reuses a row by its type and fills it. Header rows offer a
 * link that switches the ClassRommSearchActivity's pager to a full results page. Lecture and
 * answer rows open the past classroom or the question detail screen.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.other.ClassRommSearchActivity;
import com.cynezo.app.other.bean.ClassRommSearchBean;
import com.cynezo.app.ui.QuestionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchManyItem extends BaseAdapter {
    /**
     * Number of row kinds returned by getViewTypeCount. TYPE_1 to TYPE_4 are the header, lecture,
     * answer and spacer rows, and they must stay within 0 to VIEW_TYPE - 1 for ListView recycling.
     */
    final int VIEW_TYPE = 4;
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    final int TYPE_4 = 3;
    LayoutInflater inflater;
    Context mContext;
    ClassRommSearchBean allInformation;
    ClassRommSearchActivity classRommSearchActivity;
    private List<ClassRommSearchBean.LectureBean> problem = new ArrayList<>();
    private List<ClassRommSearchBean.LectureBean> passages = new ArrayList<>();

    public SearchManyItem(Context context, ClassRommSearchBean allInformation,
                          ClassRommSearchActivity classRommSearchActivity) {
        this.mContext = context;
        this.allInformation = allInformation;
        this.inflater = LayoutInflater.from(mContext);
        this.classRommSearchActivity = classRommSearchActivity;

        // Replaces the empty lists set at declaration with the bean's own lists: answers become
        // problem and lectures become passages.
        problem = allInformation.getAnswers();
        passages = allInformation.getLecture();
    }

    @Override
    public int getItemViewType(int position) {
        // With L lectures shown (at most three), rows are: lecture header at 0, lectures at 1 to L,
        // spacer at L + 1, answer header at L + 2, answers after. The equality tests must come
        // before the >= test, or the answer header would be typed as an answer.
        if (position == 0 || position == shownLectures() + 2) {
            return TYPE_1;
        } else if (position == shownLectures() + 1) {
            return TYPE_4;
        } else if (position >= (shownLectures() + 1)) {
            return TYPE_3;
        } else {
            return TYPE_2;
        }
    }

    /**
     * Number of lectures actually shown; the rest are reached through the header's look-all link.
     */
    private int shownLectures() {
        return Math.min(passages.size(), 3);
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE;
    }

    @Override
    public int getCount() {
        // Two headers and one spacer, plus up to three rows from each list. For example, 2
        // lectures and 5 answers give 3 + 3 + 2 = 8 rows: header 0, lectures 1 and 2, spacer 3,
        // header 4, and answers 5 to 7.
        int anInt = 3;
        int anInt1 = 3;

        if (problem.size() < 3) {
            anInt = problem.size();
        }
        if (passages.size() < 3) {
            anInt1 = passages.size();
        }
        return 3 + anInt + anInt1;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself; no bean is looked up.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SearchHeaderHolder headerHolder = null;
        SearchLectureHolder lectureHolder = null;
        SearchAnswerHolder answerHolder = null;
        int type = getItemViewType(position);
        // A new row is inflated for its type, and its child views are cached in a holder stored as
        // the view's tag.
        if (view == null) {
            switch (type) {
                case TYPE_1:
                    view = inflater.inflate(R.layout.com_title, viewGroup, false);

                    headerHolder = new SearchHeaderHolder();
                    headerHolder.title_all = (TextView) view.findViewById(R.id.title_all);
                    headerHolder.look_all = (LinearLayout) view.findViewById(R.id.look_all);
                    headerHolder.look_pro = (LinearLayout) view.findViewById(R.id.look_pro);
                    headerHolder.com_rl2 = (RelativeLayout) view.findViewById(R.id.com_rl2);

                    view.setTag(headerHolder);
                    break;
                case TYPE_2:
                    view = inflater.inflate(R.layout.jiang_item_new, viewGroup, false);
                    lectureHolder = new SearchLectureHolder();
                    lectureHolder.other_title = (TextView) view.findViewById(R.id.jiang_title);
                    lectureHolder.ll_lecture = (LinearLayout) view.findViewById(R.id.ll_lecture);

                    view.setTag(lectureHolder);
                    break;
                case TYPE_3:

                    view = inflater.inflate(R.layout.ans_item_new_search, viewGroup, false);
                    answerHolder = new SearchAnswerHolder();
                    answerHolder.ans_titles = (TextView) view.findViewById(R.id.search_ans_title);

                    view.setTag(answerHolder);
                    break;

                case TYPE_4:
                    view = inflater.inflate(R.layout.kong, viewGroup, false);

                    SearchSpacerHolder spacerHolder = new SearchSpacerHolder();
                    view.setTag(spacerHolder);
                    break;

            }

        } else {
            // A recycled view always comes from the same view type, because getItemViewType and
            // getViewTypeCount tell the ListView which rows may share views, so the tag cast
            // matches.
            switch (type) {
                case TYPE_1:
                    headerHolder = (SearchHeaderHolder) view.getTag();
                    break;
                case TYPE_2:
                    lectureHolder = (SearchLectureHolder) view.getTag();
                    break;
                case TYPE_3:

                    answerHolder = (SearchAnswerHolder) view.getTag();
                    break;

                case TYPE_4:
                    SearchSpacerHolder spacerHolder = (SearchSpacerHolder) view.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_1:


                // Both headers share TYPE_1 and can reuse each other's view, so each branch sets
                // the visibility of com_rl2, look_all and look_pro rather than relying on the
                // layout defaults.
                if (position == 0) {
                    headerHolder.title_all.setText("相关微讲座");

                    headerHolder.look_pro.setVisibility(View.GONE);
                    headerHolder.com_rl2.setVisibility(View.VISIBLE);
                    // Three or more lectures show the look-all link, one or two hide it, and none
                    // hides the whole header bar.
                    if (passages.size() >= 3) {
                        headerHolder.look_all.setVisibility(View.VISIBLE);
                    } else if (passages.size() == 0) {
                        headerHolder.com_rl2.setVisibility(View.GONE);
                    } else {
                        headerHolder.look_all.setVisibility(View.GONE);
                    }
                    headerHolder.look_all.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Switches to page index 2 of the activity's pager, reached through
                            // the activity passed to the constructor.
                            classRommSearchActivity.mViewPager.setCurrentItem(2);
                        }
                    });
                } else {

                    headerHolder.com_rl2.setVisibility(View.VISIBLE);
                    headerHolder.look_all.setVisibility(View.GONE);
                    headerHolder.title_all.setText("相关问答");

                    // Same rule as the lecture header, applied to answers and the look_pro link.
                    if (problem.size() >= 3) {
                        headerHolder.look_pro.setVisibility(View.VISIBLE);

                    } else if (problem.size() == 0) {
                        headerHolder.com_rl2.setVisibility(View.GONE);
                    } else {
                        headerHolder.look_pro.setVisibility(View.GONE);
                    }
                    headerHolder.look_pro.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switches to page index 3 of the activity's pager.
                            classRommSearchActivity.mViewPager.setCurrentItem(3);
                        }
                    });
                }
                break;
            case TYPE_2:
                // Lecture rows start at position 1, so position 1 maps to the first lecture.
                int i = position - 1;
                if (i < passages.size()) {

                    String title = passages.get(i).getTitle();
                    lectureHolder.other_title.setText(title);

                    lectureHolder.ll_lecture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
                            // The lecture is looked up again by position when tapped, using the
                            // list as it is at that time.
                            classRoomLectureBean.setId(passages.get(position - 1).getId());
                            ClassRoomChatBasePastActivity.goInto(mContext, classRoomLectureBean);
                        }
                    });
                }
                break;
            case TYPE_3:

                // Answer rows follow the lecture header, the shown lectures, the spacer and the
                // answer header. With 2 lectures shown, position 5 gives k = 5 - 2 - 3 = 0, the
                // first answer.
                int k = position - shownLectures() - 3;
                // The bound check keeps get from being called with an index outside the answer
                // list.
                if (k < problem.size()) {
                    answerHolder.ans_titles.setText(problem.get(k).getAsk_desc());

                    answerHolder.ans_titles.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Recomputes the same index as k when tapped and opens the question
                            // detail screen with that answer's id.
                            QuestionDetailActivity.getIn(mContext, problem.get(position - shownLectures() - 3).getId());
                        }
                    });

                }
                break;
            // The spacer row has nothing to fill.
            case TYPE_4:
                break;
        }
        return view;
    }

}
