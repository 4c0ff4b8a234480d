package com.cynezo.app.company.bean;

import java.io.Serializable;

public class ComdiscussLecBean implements Serializable {
    public static class AnswerCommentBean implements Serializable {
    }

}
