/*
 * Dialog-capable fragment base whose layout is built in initContent, which the final onCreateView
 * calls after storing the inflater and container. initContent sets the root through setRootView or
 * inflateRootView; if it sets none, onCreateView falls back to the superclass view. appContext is
 * filled only in onActivityCreated, after the view exists. onDestroyView clears the root,
 * container and inflater, so findChildView returns null and inflateRootView cannot be used until
 * the next onCreateView.
 */
package com.talrato.illustration.common.baseview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Fragment的基类。<br/>
 * 布局在{@link #initContent(Bundle)}中通过{@link #setRootView(View)}或{@link #inflateRootView(int)}设置。
 */
public class BaseFragment extends AppCompatDialogFragment {
    /**
     * Application的Context对象
     */
    private Context appContext;
    /**
     * 当前Fragment的最外层view
     */
    private View rootView;
    /**
     * 用于在提供layoutInflater的情况下，{@link #inflateRootView(int)}的父布局容器
     */
    private ViewGroup container;
    /**
     * 若该Fragment需要inflate布局，该LayoutInflater必须不能为null
     */
    protected LayoutInflater layoutInflater;

    public BaseFragment() {
    }

    /**
     * 获取Application的Context对象
     *
     * @return Application的Context
     */
    public Context getAppContext() {
        // Null until onActivityCreated has run.
        return this.appContext;
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * 本方法会首先保存layoutInflater，并回调{@link #initContent(Bundle)}
     * （tip：在{@link #initContent(Bundle)}方法中inflate完布局之后，才能调用{@link #findChildView(int)}）。
     * <b>请勿覆写该方法</b>
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;

        this.initContent(savedInstanceState);

        // A subclass that never sets a root gets whatever the superclass returns here.
        return this.rootView == null ? super.onCreateView(inflater, container, savedInstanceState) : this.rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stores the application context rather than the activity, so holding it does not keep the
        // activity alive.
        this.appContext = getActivity().getApplicationContext();
    }

    /**
     * 在初始化好了之后才能用本方法获取{@link View}。
     *
     * @param resId 要获取的View的id
     * @return 获取到的view，没找到为null
     */
    public View findChildView(int resId) {
        // Returns null while no root view is set, including before initContent and after onDestroyView.
        return this.rootView != null ? this.rootView.findViewById(resId) : null;
    }

    public void inflateRootView(int layoutResId) {
        // Inflating against the container with attachToRoot false gives the view its layout params
        // without adding it; the cast means the layout's root element must be a ViewGroup.
        setRootView((ViewGroup) this.layoutInflater.inflate(layoutResId, this.container, false));
    }

    /**
     * 在{@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}中回调，用于初始化布局。
     *
     * @param savedInstanceState onCreate传过来的参数
     */
    protected void initContent(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references here lets the old view hierarchy be released while the fragment
        // instance lives on.
        this.rootView = null;

        this.container = null;
        this.layoutInflater = null;
    }

}
