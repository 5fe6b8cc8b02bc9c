/*
 * Shows a form with a security question filled in from storage and an answer field, and slides the
 * whole form upward while the soft keyboard would cover it. Each onResume builds a fresh
 * KeyboardWatcher on the content view and registers this activity in its listeners; onStop and
 * onDestroy remove it again. The watcher drives onKeyboardShown and onKeyboardHidden, which
 * animate rootView's translationY up and then back to zero. The submit button starts with
 * SubmitClickListener, and onSecurityAnswerSetup replaces it with SecurityAnswerClickListener.
 */
package com.mivetec.pics.editor.photo.gallery.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomButton;

import unnamed.ChangePasswordBackClickListener;
import unnamed.KeyboardWatcher;
import unnamed.MediaUtils;
import unnamed.SecurityAnswerClickListener;
import unnamed.SubmitClickListener;

public class ChangePasswordActivity extends FragmentActivity implements KeyboardWatcher.KeyboardListener, View.OnFocusChangeListener {
    public Context context;
    public EditText answerEdit;
    public CustomButton submitButton;
    public TextView drawerTitle;
    public EditText questionEdit;
    /**
     * Screen y of rootView's top, cached on the first keyboard event; 0 means it has not been
     * measured yet.
     */
    public int rootTop = 0;
    public View rootView;
    public Toolbar toolbar;
    public int windowHeight = 0;

    public KeyboardWatcher keyboardWatcher;

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Replaces the submit listener set in onCreate, so later taps on submit go to
     * SecurityAnswerClickListener.
     */
    public void onSecurityAnswerSetup(View view) {
        this.submitButton.setOnClickListener(new SecurityAnswerClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_forgot_password_1);
        this.context = this;
        this.rootView = findViewById(R.id.rootview);
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new ChangePasswordBackClickListener(this));
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/ProductSansRegular.ttf");
        this.questionEdit = findViewById(R.id.edt_question);
        this.questionEdit.setTypeface(custom_font);
        // The question comes from the value MediaUtils returns for the "securityquestion" key.
        this.questionEdit.setText(MediaUtils.getMomentsString(getApplicationContext(), "securityquestion"));
        this.answerEdit = findViewById(R.id.edt_answer);
        this.answerEdit.setTypeface(custom_font);
        this.drawerTitle = findViewById(R.id.txt_drawer_title);
        this.drawerTitle.setText(getResources().getString(R.string.title_change_password));
        this.submitButton = findViewById(R.id.btn_submit);
        this.submitButton.setOnClickListener(new SubmitClickListener(this));

        // Captured once here; onKeyboardShown treats it as the bottom edge when measuring free
        // space below the root view.
        this.windowHeight = KeyboardWatcher.getScreenHeight(this);
        this.answerEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardWatcher keyboardWatcher = this.keyboardWatcher;
        keyboardWatcher.listeners.remove(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardWatcher keyboardWatcher = this.keyboardWatcher;
            if (keyboardWatcher.keyboardShown) {
                keyboardWatcher.keyboardShown = true;
            } else {
                keyboardWatcher.keyboardShown = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes this activity from any earlier watcher before making a new one, so it stays
        // registered only with the current watcher.
        if (this.keyboardWatcher != null) {
            this.keyboardWatcher.listeners.remove(this);
        }
        this.keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        this.keyboardWatcher.listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardWatcher keyboardWatcher = this.keyboardWatcher;
        keyboardWatcher.listeners.remove(this);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        int[] dimen = new int[2];
        this.rootView.getLocationOnScreen(dimen);
        // Only the first measurement is kept. Later calls reuse it, so a form that is already
        // shifted up is not measured at its moved position.
        int i = this.rootTop;
        if (i == 0) {
            this.rootTop = dimen[1];
            i = this.rootTop;
        }
        // Space between the form's bottom edge and the screen bottom. Example: windowHeight 2000,
        // top 200, height 1500 gives marin 300; an 800 px keyboard then shifts the form by -500
        // over 300 ms. A keyboard of 300 or less causes no movement.
        int marin = this.windowHeight - (this.rootView.getHeight() + i);
        // Lift the root view just enough to keep it above the keyboard
        if (keyboardHeight > marin) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ObjectAnimator.ofFloat(this.rootView, View.TRANSLATION_Y, new float[]{0.0f, -((float) (keyboardHeight - marin))}));
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    @Override
    public void onKeyboardHidden() {
        setViewAnimatorWhenKeyboardClosed(this.rootView);
    }

    /**
     * Animates the given view from its current offset back to 0 over 300 ms, undoing whatever
     * shift onKeyboardShown applied.
     */
    public void setViewAnimatorWhenKeyboardClosed(View dummy) {
        float prevOffset = dummy.getTranslationY();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(dummy, View.TRANSLATION_Y, new float[]{prevOffset, 0.0f}));
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
