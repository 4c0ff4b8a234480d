package com.cynezo.app.classroom.bean;

import java.io.Serializable;

public class LiveBean implements Serializable {

    public static class AgendaBean implements Serializable {
    }

    public static class LiveIngBean implements Serializable {
    }

    public static class LiveJcBean implements Serializable {
    }

    public static class LivePreviewBean implements Serializable {
    }

    public static class PastLiveBean implements Serializable {
    }
}
