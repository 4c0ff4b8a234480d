/*
 * Renders one questionnaire question as a two-row list. Row 0 is a header with the title, a type
 * tag and a required tag. Row 1 is the answer area, whose holder receives position 0. The answer
 * holder writes user input straight into the shared MultipleChoiceBean: typed answer text, the
 * supplementary description, and option selected flags "1"/"0", changed through click callbacks
 * from MultipleRadioAdapter and MultipleMultiselectAdapter. A QuestionBean supplies saved answers
 * used to prefill the inputs.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.improve.adapter.classroom.adapter.AllLectureHorAdapter;
import com.cynezo.app.myschool.questionnaire.bean.MultipleChoiceBean;
import com.cynezo.app.myschool.questionnaire.utils.QuestionBean;
import com.cynezo.app.util.StringUtils;

/**
 * Adapter: 选中问题
 */
public class MultipleItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private MultipleChoiceBean bean;
    /**
     * The two-argument constructor keeps this empty QuestionBean, so setView always receives a
     * non-null ques.
     */
    private QuestionBean ques = new QuestionBean();


    public MultipleItemAdapter(Context context, MultipleChoiceBean bean) {
        this.context = context;
        this.bean = bean;
    }

    public MultipleItemAdapter(Context context, MultipleChoiceBean bean, QuestionBean ques) {
        this.context = context;
        this.bean = bean;
        this.ques = ques;
    }

    /**
     * The ordinals 0 and 1 serve as view type ids, and the number of constants sets the row count.
     * A third constant would add a row at position 2, which getItemViewType would route to
     * ReplyViewHolder.
     */
    private enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View discussView = LayoutInflater.from(context).inflate(R.layout.multiple_choice_item_top, parent, false);
            viewHolder = new DiscussViewHolder(discussView, context);
        } else {
            View replyView = LayoutInflater.from(context).inflate(R.layout.multiple_choice_item_bottom, parent, false);
            viewHolder = new ReplyViewHolder(replyView);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header. Every later position uses the answer layout.
        return position == 0 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The answer holder is given position - 1, so row 1 binds as answer index 0.
        if ((getItemViewType(position)) == ITEM_TYPE.ITEM1.ordinal()) {
            ((DiscussViewHolder) holder).setdisView(bean, position);
        } else {
            ((ReplyViewHolder) holder).setView(context, bean, position - 1, ques);
        }
    }

    @Override
    public int getItemCount() {
        // Whenever a bean is present this returns the number of ITEM_TYPE constants, which is 2.
        return bean != null ? ITEM_TYPE.values().length : 0;
    }

    public void refreshDataList(int categoryId) {

    }

    /**
     * 问答部分
     */
    private static class ReplyViewHolder extends RecyclerView.ViewHolder implements MultipleRadioAdapter.OnItemClickListener, MultipleMultiselectAdapter.OnItemClickListener {

        private RecyclerView recycel;
        private LinearLayout linear;
        /**
         * Which of the two adapters exists depends on the type seen in setView: mAdapter for "1",
         * mAdapters for "2". Each click callback refreshes only its own adapter.
         */
        MultipleRadioAdapter mAdapter;
        MultipleMultiselectAdapter mAdapters;
        private Context context;
        MultipleChoiceBean bean;
        private int position;
        private LinearLayout linearDan;
        private EditText editText;
        private EditText etQuestion;//问答输入框

        private TextView tvInputNum;//问答题输入的字数统计
        private TextView tvInputNums;//输入的字数统计
        /**
         * Keeping the watchers as fields lets the next setView remove the old one before adding a
         * new one. Otherwise a recycled holder would gather watchers that write into earlier
         * beans.
         */
        private TextWatcher questionWatcher;
        private TextWatcher descWatcher;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ReplyViewHolder(View itemView) {
            super(itemView);
            recycel = (RecyclerView) itemView.findViewById(R.id.recycel);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            linearDan = (LinearLayout) itemView.findViewById(R.id.linear_dan);
            editText = (EditText) itemView.findViewById(R.id.edit_text);
            etQuestion = (EditText) itemView.findViewById(R.id.et_question);

            tvInputNum = (TextView) itemView.findViewById(R.id.tv_input_num);
            tvInputNums = (TextView) itemView.findViewById(R.id.tv_input_nums);
        }

        /**
         * Edits are written straight into mbean: etQuestion into content and editText into
         * all_desc, and each watcher also updates its character count. Saved answers from quest
         * are set after the watchers are attached unless mbean already holds an answer, so those
         * setText calls also copy them into mbean and the counters.
         */
        public void setView(Context context, final MultipleChoiceBean mbean, int position, QuestionBean quest) {
            this.position = position;
            this.context = context;
            this.bean = mbean;
            etQuestion.removeTextChangedListener(questionWatcher);
            questionWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mbean.setContent(s.toString());
                    tvInputNum.setText(s.length() + "");
                }
            };
            etQuestion.addTextChangedListener(questionWatcher);

            // Asking the parent not to intercept lets the answer box scroll its own text inside
            // the scrolling list. Returning false still lets the EditText handle the touch.
            etQuestion.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            editText.removeTextChangedListener(descWatcher);
            descWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mbean.setAll_desc(s.toString());
                    tvInputNums.setText(s.length() + "");
                }
            };
            editText.addTextChangedListener(descWatcher);

            // The hint is changed only when a prompt exists, so with no prompt a recycled holder
            // keeps its previous hint.
            if (!StringUtils.isEmpty(mbean.getSupplement_prompt())) {
                editText.setHint(mbean.getSupplement_prompt());
                etQuestion.setHint(mbean.getSupplement_prompt());
            }
            // A description already in mbean wins over the saved one. The saved description also
            // overwrites supplement_prompt, so a later bind shows it as the hint.
            if (!StringUtils.isEmpty(quest.getAll_desc())) {
                editText.setText(StringUtils.isEmpty(mbean.getAll_desc()) ? quest.getAll_desc() : mbean.getAll_desc());
                mbean.setSupplement_prompt(quest.getAll_desc());
            }

            if (!StringUtils.isEmpty(quest.getContent())) {
                // setText fires questionWatcher, which stores the text and its length. For
                // example, with mbean content "" and saved content "abc", the box shows "abc",
                // mbean content becomes "abc" and tvInputNum shows 3. The next line stores the
                // same value again.
                etQuestion.setText(StringUtils.isEmpty(mbean.getContent()) ? quest.getContent() : mbean.getContent());
                mbean.setContent(etQuestion.getText().toString());
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recycel.setLayoutManager(layoutManager);

            // Types "1" and "2" show the option list, and show linearDan only when supplement_type
            // is "2". Type "3" shows the free-text area and hides both the list and linearDan.
            // This holder is passed as the click listener, so option clicks come back to the
            // methods below.
            switch (mbean.getType()) {
                case "1":
                    if (mbean.getSupplement_type().equals("2")) {
                        linearDan.setVisibility(View.VISIBLE);
                    } else {
                        linearDan.setVisibility(View.GONE);
                    }
                    linear.setVisibility(View.GONE);
                    recycel.setVisibility(View.VISIBLE);
                    mAdapter = new MultipleRadioAdapter(context, bean, this, quest);
                    recycel.setAdapter(mAdapter);
                    break;
                case "2":
                    if (mbean.getSupplement_type().equals("2")) {
                        linearDan.setVisibility(View.VISIBLE);
                    } else {
                        linearDan.setVisibility(View.GONE);
                    }
                    linear.setVisibility(View.GONE);
                    recycel.setVisibility(View.VISIBLE);
                    mAdapters = new MultipleMultiselectAdapter(context, mbean, this, quest);
                    recycel.setAdapter(mAdapters);
                    break;
                case "3":
                    linear.setVisibility(View.VISIBLE);
                    recycel.setVisibility(View.GONE);
                    linearDan.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        /**
         * Single choice: picking an unselected option sets it to "1" and every other option to
         * "0". For example, flags 0,1,0 with a click on index 2 become 0,0,1. Clicking an option
         * that is already selected changes nothing but still refreshes the list.
         */
        @Override
        public void onItemClick(int position) {
            if (!bean.getOption().get(position).getSelected().equals("1")) {
                bean.getOption().get(position).setSelected("1");

                for (int i = 0; i < bean.getOption().size(); i++) {
                    if (i != position) {
                        bean.getOption().get(i).setSelected("0");

                    }
                }
            }
            // This needs mAdapter, which exists only after a type "1" bind.
            mAdapter.notifyDataSetChanged();
            Log.d("ReplyViewHolder", "position1:" + position);
        }

        @Override
        public void onSaveEdit(int position, String edit) {
            // Saves the text typed for one option onto that option.
            bean.getOption().get(position).setOption_desc(edit);
            Log.d("ReplyViewHolder", "position3:" + position);

        }

        @Override
        public void onItemClicks(int position, EditText cbday) {
            // Multi-select: each click flips only the clicked option between "1" and "0", leaving
            // the others as they are.
            if (!bean.getOption().get(position).getSelected().equals("1")) {
                bean.getOption().get(position).setSelected("1");
            } else {
                bean.getOption().get(position).setSelected("0");
            }
            mAdapters.notifyDataSetChanged();
            Log.d("ReplyViewHolder", "position2:" + position);
            // Scrolling to the clicked position keeps the toggled option visible after the
            // refresh.
            recycel.smoothScrollToPosition(position);
        }
    }

    /**
     * 标题和单选必选部分
     */
    private static class DiscussViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView Title;
        TextView textOne;
        TextView textTow;
        private AllLectureHorAdapter mAdapter;

        public DiscussViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            Title = (TextView) itemView.findViewById(R.id.title);
            textOne = (TextView) itemView.findViewById(R.id.text_one);
            textTow = (TextView) itemView.findViewById(R.id.text_tow);

        }

        /**
         * Both tags follow fixed mappings. Type "1", "2" and "3" each get their own label,
         * background and colour, and any other type hides the tag. Required "0" and "1" likewise
         * get their own label and colours, and any other value hides that tag.
         */
        public void setdisView(MultipleChoiceBean bean, int position) {
            Title.setText(bean.getTitle());
            switch (bean.getType()) {
                case "1":
                    textOne.setVisibility(View.VISIBLE);
                    textOne.setText("单选题");
                    textOne.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_blue));
                    textOne.setTextColor(context.getResources().getColor(R.color.common_blue));
                    break;
                case "2":
                    textOne.setVisibility(View.VISIBLE);
                    textOne.setText("多选题");
                    textOne.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_yellow));
                    textOne.setTextColor(context.getResources().getColor(R.color.common_yellow));
                    break;
                case "3":
                    textOne.setVisibility(View.VISIBLE);
                    textOne.setText("问答题");
                    textOne.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_green));
                    textOne.setTextColor(context.getResources().getColor(R.color.common_green));
                    break;
                default:
                    textOne.setVisibility(View.GONE);
                    break;
            }

            switch (bean.getRequired()) {
                case "0":
                    textTow.setVisibility(View.VISIBLE);
                    textTow.setText("选答题");
                    textTow.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_gray));
                    textTow.setTextColor(context.getResources().getColor(R.color.huis));
                    break;
                case "1":
                    textTow.setVisibility(View.VISIBLE);
                    textTow.setText("必答题");
                    textTow.setBackground(context.getResources().getDrawable(R.drawable.multiple_choice_back_red));
                    textTow.setTextColor(context.getResources().getColor(R.color.common_red));
                    break;
                default:
                    textTow.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
