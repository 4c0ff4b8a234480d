/*
 * Row type for the quizlist response; it adds nothing to SearchUserBean.
 */
package com.cynezo.app.myschool.bean.quiz;

import com.cynezo.app.other.bean.SearchUserBean;

public class QuizListBean extends SearchUserBean {
}
