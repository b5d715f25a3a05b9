/*
 * Each view creation inflates the layout, binds views, builds a fresh presenter by reflection,
 * attaches it and registers with EventBus. Only then do handleIntent and initView run, in that
 * order, so subclasses can use bound views and mPresenter inside initView. onDestroyView undoes
 * the attach, the binding and the registration.
 */
package com.example.beitian.ui.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.beitian.Event.Event;

import java.lang.reflect.ParameterizedType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for fragments, the counterpart of MVPBaseActivity: the presenter comes from the second type
 * argument, the layout from getLayoutId, the arguments go to handleIntent before initView.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {

    public T mPresenter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            // Reads the second type argument from the direct superclass. This works only when a
            // concrete class extends MVPBaseFragment with real type arguments, and the presenter
            // needs an accessible no-arg constructor.
            mPresenter = ((Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[1]).newInstance();
        } catch (ReflectiveOperationException e) {
            // A presenter that cannot be created fails here at once rather than leaving mPresenter
            // null.
            throw new IllegalStateException(e);
        }
        mPresenter.attachView((V) this);
        EventBus.getDefault().register(this);
        handleIntent(getArguments());
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(Event event) {
    }

    protected abstract int getLayoutId();

    protected abstract void handleIntent(Bundle bundle);

    protected abstract void initView(Bundle savedInstanceState);
}
