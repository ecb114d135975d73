package com.bit.quyue.activity;

import android.app.Application;

import com.bit.quyue.bean.Goodx;
import com.bit.quyue.bean.Question;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App instance;

    public List<Goodx> mGoodVip = new ArrayList<>();
    public List<Goodx> mGoodLike = new ArrayList<>();
    public List<Goodx> mGoodSuper = new ArrayList<>();
    public List<Goodx> mGoodJoin = new ArrayList<>();
    public List<Question> mQuestion_match = new ArrayList<>();
    public List<Question> mQuestion_chatter = new ArrayList<>();
    public List<List<String>> mHS = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
