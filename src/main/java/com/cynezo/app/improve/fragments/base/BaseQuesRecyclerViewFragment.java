package com.cynezo.app.improve.fragments.base;

/**
 * Recycler list of the question pages; it behaves as BaseRecyclerViewFragment.
 */
public abstract class BaseQuesRecyclerViewFragment<T> extends BaseRecyclerViewFragment<T> {
}
