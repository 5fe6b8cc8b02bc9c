/*
 * Shows the stored security question with an answer field, and lifts the layout when the soft
 * keyboard would cover it. A KeyboardWatcher is created on each resume, and this activity
 * registers itself as its listener. onKeyboardShown slides the root view up by the covered amount,
 * and onKeyboardHidden slides it back to zero. The back image and the submit button hand their
 * clicks to listener objects that receive this activity, so what submit does is decided in
 * ForgotPasswordSubmitClickListener, not here.
 */
package com.mivetec.pics.editor.photo.gallery.securityquestion;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.customview.CustomButton;

import unnamed.ForgotPasswordBackClickListener;
import unnamed.KeyboardWatcher;
import unnamed.MediaUtils;
import unnamed.ForgotPasswordSubmitClickListener;

public class ForgotPassword extends AppCompatActivity implements View.OnFocusChangeListener, KeyboardWatcher.KeyboardListener {

    public CustomButton btn_submit;
    public EditText edt_answer;
    public EditText edt_question;
    public KeyboardWatcher kw;
    public Context context;
    public View rootView;
    public ImageView imgBack;
    /**
     * Screen height from KeyboardWatcher.getScreenHeight, read once in onCreate and used as the
     * bottom limit in onKeyboardShown.
     */
    public int sh = 0;
    /**
     * Screen y of the root view's top, captured while it is still 0 and then reused, so the
     * translation applied later does not feed back into the calculation.
     */
    public int rvTop = 0;

    @Override
    public void onKeyboardHidden() {
        setViewAnimatorWhenKeyboardClosed(this.rootView);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        int[] location = new int[2];
        this.rootView.getLocationOnScreen(location);
        if (this.rvTop == 0) {
            this.rvTop = location[1];
        }
        int screenHeight = this.sh;
        // freeSpace is the gap between the root view's bottom and the screen bottom. For example,
        // sh 1920, top 300 and height 1200 give 420; a 700-pixel keyboard exceeds that, so the
        // view moves up 280 pixels. If the keyboard fits, nothing moves.
        int freeSpace = screenHeight - (this.rootView.getHeight() + this.rvTop);
        if (keyboardHeight > freeSpace) {
            // Move the layout up by the part the keyboard would cover
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(ObjectAnimator.ofFloat(this.rootView, View.TRANSLATION_Y, new float[]{0.0f, -(float) (keyboardHeight - freeSpace)}));
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setContentView(R.layout.activity_forgot_password_1);
        this.context = this;
        this.rootView = findViewById(R.id.rootview);
        this.imgBack = (ImageView) findViewById(R.id.back);
        this.imgBack.setOnClickListener(new ForgotPasswordBackClickListener(this));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ProductSansRegular.ttf");
        this.edt_question = (EditText) findViewById(R.id.edt_question);
        this.edt_question.setTypeface(typeface);
        // Pre-fills the question with the text stored under "securityquestion", which
        // SecurityQuestion writes when a question is picked.
        this.edt_question.setText(MediaUtils.getMomentsString(getApplicationContext(), "securityquestion"));
        this.edt_answer = (EditText) findViewById(R.id.edt_answer);
        this.edt_answer.setTypeface(typeface);
        this.btn_submit = (CustomButton) findViewById(R.id.btn_submit);
        this.btn_submit.setOnClickListener(new ForgotPasswordSubmitClickListener(this));
        this.sh = KeyboardWatcher.getScreenHeight(this);
        // Only the answer field gets the focus listener.
        this.edt_answer.setOnFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes this listener from the previous watcher before replacing it, so a resume after a
        // pause does not leave it registered on an old watcher.
        if (this.kw != null) {
            this.kw.listeners.remove(this);
        }
        this.kw = new KeyboardWatcher(findViewById(android.R.id.content));
        this.kw.listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // kw is only assigned in onResume, so this relies on onResume having run before the
        // activity stops.
        this.kw.listeners.remove(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.kw.listeners.remove(this);
    }

    public void setViewAnimatorWhenKeyboardClosed(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates from the current offset, whatever onKeyboardShown set, back to 0 over 300 ms.
        animatorSet.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{view.getTranslationY(), 0.0f}));
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        // Reassigns the watcher's flag to its current value
        KeyboardWatcher keyboardWatcher = this.kw;
        if (keyboardWatcher.keyboardShown) {
            keyboardWatcher.keyboardShown = true;
        } else {
            keyboardWatcher.keyboardShown = false;
        }
    }
}
