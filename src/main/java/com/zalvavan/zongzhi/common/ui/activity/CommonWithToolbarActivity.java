package com.zalvavan.zongzhi.common.ui.activity;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

/**
 * Base of the screens with the common toolbar: back arrow, a centre title, a right text and a
 * right image with their click listeners, and a search bar that takes the toolbar's place.
 * setContentView puts the toolbar above the screen's layout, so ButterKnife finds the toolbar's
 * views (center_text, right_text, right_img, tv_title_search) as well.
 */
public class CommonWithToolbarActivity extends CommonActivity {

    public Toolbar toolbar;

    public ToolBarHelper mToolBarHelper;

    /**
     * Click on the right image, given the image itself.
     */
    public abstract static class RightImgOnClickListener implements View.OnClickListener {
        public abstract void onClick(ImageView imageView);

        @Override
        public final void onClick(View v) {
            onClick((ImageView) v);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        toolbar = mToolBarHelper.getToolBar();
        super.setContentView(mToolBarHelper.getContentView());
        // The toolbar shows the centre text, not the activity's label.
        setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The back arrow closes the screen as the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCenterText(String text) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.centerText.setVisibility(View.VISIBLE);
        mToolBarHelper.centerText.setText(text);
    }

    public void setRightText(String text) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.rightText.setVisibility(View.VISIBLE);
        mToolBarHelper.rightText.setText(text);
    }

    public void setRightTextIsVisible(boolean visible) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightTextClick(View.OnClickListener listener) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.rightText.setOnClickListener(listener);
    }

    public void setRightImg(int resId) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.rightImg.setVisibility(View.VISIBLE);
        mToolBarHelper.rightImg.setImageResource(resId);
        // The picture shows its word; the string of the picture's name says it to a screen reader.
        int word = getResources().getIdentifier(getResources().getResourceEntryName(resId), "string", getPackageName());
        mToolBarHelper.rightImg.setContentDescription(word == 0 ? null : getString(word));
    }

    public void setRightImgClick(View.OnClickListener listener) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.rightImg.setOnClickListener(listener);
    }

    /**
     * Puts a screen's own views on the right of the toolbar, after the right text and image.
     * Called before ButterKnife.bind so the bindings find them.
     */
    public void setRightLayout(int layoutId) {
        if (mToolBarHelper == null) return;
        LayoutInflater.from(this).inflate(layoutId, mToolBarHelper.rightLayout, true);
    }

    /**
     * Replaces the centre text by a screen's own views.
     */
    public void setCenterLayout(int layoutId) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.centerText.setVisibility(View.GONE);
        mToolBarHelper.centerLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutId, mToolBarHelper.centerLayout, true);
        mToolBarHelper.centerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Listener of the search bar's 搜索/取消 button.
     */
    public void setSearchClick(View.OnClickListener listener) {
        if (mToolBarHelper == null) return;
        mToolBarHelper.searchView.setOnClickListener(listener);
    }

    /**
     * The search bar replaces the title and the right views; the input gets the keyboard.
     */
    public void showSearchLayout() {
        if (mToolBarHelper == null) return;
        mToolBarHelper.centerText.setVisibility(View.GONE);
        mToolBarHelper.centerLayout.setVisibility(View.GONE);
        mToolBarHelper.rightLayout.setVisibility(View.GONE);
        mToolBarHelper.searchLayout.setVisibility(View.VISIBLE);
        mToolBarHelper.inputSearchView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mToolBarHelper.inputSearchView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the search bar: the input is cleared and the title and right views come back.
     */
    public void hideSearchLayout() {
        if (mToolBarHelper == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mToolBarHelper.inputSearchView.getWindowToken(), 0);
        }
        mToolBarHelper.inputSearchView.setText("");
        mToolBarHelper.searchLayout.setVisibility(View.GONE);
        if (mToolBarHelper.centerLayout.getChildCount() > 0) {
            mToolBarHelper.centerLayout.setVisibility(View.VISIBLE);
        } else {
            mToolBarHelper.centerText.setVisibility(View.VISIBLE);
        }
        mToolBarHelper.rightLayout.setVisibility(View.VISIBLE);
    }

    public boolean isSearchShowing() {
        return mToolBarHelper != null && mToolBarHelper.searchLayout.getVisibility() == View.VISIBLE;
    }
}
