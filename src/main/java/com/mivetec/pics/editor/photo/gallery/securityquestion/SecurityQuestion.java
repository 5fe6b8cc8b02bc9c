/*
 * Lets the user pick a security question from a spinner and type an answer, with the same
 * keyboard-lift behaviour as ForgotPassword. The chosen question is written to the
 * "securityquestion" preference as soon as it is selected, while the submit button's work is
 * delegated to SecuritySubmitListener. When the secure-lock flag is set but no pin exists,
 * onCreate first launches PinLockActivity for a new pin, and onActivityResult closes this screen
 * when that activity returns.
 */
package com.mivetec.pics.editor.photo.gallery.securityquestion;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivetec.pics.editor.photo.gallery.R;

import unnamed.KeyboardWatcher;
import unnamed.MediaUtils;
import unnamed.SecuritySubmitListener;
import unnamed.SelectionState;

public class SecurityQuestion extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnFocusChangeListener, KeyboardWatcher.KeyboardListener {
    public Button btn_submit;
    public EditText edt_answer;
    public KeyboardWatcher kw;
    public View rootView;
    public Spinner spinner1;
    /**
     * Text of the last spinner item reported by onItemSelected.
     */
    public String selectedQuestion;
    public Toolbar toolbar;
    public TextView txt_title;
    /**
     * From the "set_secure_pin" extra; false when the extra is absent.
     */
    public boolean setSecurePin = false;
    public int sh = 0;
    /**
     * Screen y of the root view's top, captured once while still 0 so later translations do not
     * change it.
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
        // Same arithmetic as ForgotPassword: with sh 2400, top 100 and height 1800, freeSpace is
        // 500, so a 900-pixel keyboard lifts the view by 400.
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
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1029 matches the request started in onCreate. This screen then finishes whatever the
        // result, and passes RESULT_OK (-1) on only when the pin screen returned it.
        if (requestCode == 1029) {
            if (resultCode == -1) {
                setResult(-1, new Intent());
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_security_question_1);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        boolean momentsBoolean = MediaUtils.getMomentsBoolean(getApplicationContext(), SelectionState.secureLockKey);
        String momentsString = MediaUtils.getMomentsString(getApplicationContext(), "passwordpin");
        // No pin stored yet: ask for a new one first
        if (momentsBoolean && momentsString == null) {
            Intent intent = new Intent(getApplicationContext(), PinLockActivity.class);
            intent.putExtra("type", "newpassword");
            // onCreate goes on to build the layout even when the pin screen has been started.
            startActivityForResult(intent, 1029);
        }
        if (getIntent() != null) {
            this.setSecurePin = getIntent().getBooleanExtra("set_secure_pin", false);
        }
        this.rootView = findViewById(R.id.rootview);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ProductSansRegular.ttf");
        new ProgressDialog(this);
        this.spinner1 = (Spinner) findViewById(R.id.spinner1);
        this.spinner1.setOnItemSelectedListener(this);
        this.txt_title = (TextView) findViewById(R.id.txt_security_title);
        this.edt_answer = (EditText) findViewById(R.id.edt_answer);
        this.edt_answer.setTypeface(typeface);
        this.edt_answer.setHint("Enter Your Answer");
        this.btn_submit = (Button) findViewById(R.id.btn_submit);
        this.sh = KeyboardWatcher.getScreenHeight(this);
        this.edt_answer.setOnFocusChangeListener(this);
        // Questions come from R.array.array_question, with separate layouts for the closed spinner
        // and its dropdown rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_textview, getResources().getStringArray(R.array.array_question));
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdowntextview);
        this.spinner1.setAdapter(arrayAdapter);
        this.btn_submit.setOnClickListener(new SecuritySubmitListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returns true for every item, so no item reaches the superclass handler; only home closes
        // the screen.
        if (menuItem.getItemId() != android.R.id.home) {
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unregisters from the previous watcher before a new one replaces it on each resume.
        if (this.kw != null) {
            this.kw.listeners.remove(this);
        }
        this.kw = new KeyboardWatcher(findViewById(android.R.id.content));
        this.kw.listeners.add(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardWatcher keyboardWatcher = this.kw;
        // Null-checked because kw is only created in onResume.
        if (keyboardWatcher != null) {
            keyboardWatcher.listeners.remove(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardWatcher keyboardWatcher = this.kw;
        if (keyboardWatcher != null) {
            keyboardWatcher.listeners.remove(this);
        }
    }

    public void setViewAnimatorWhenKeyboardClosed(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Animates from the current offset back to 0 over 300 ms.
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

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Choosing the hint entry clears the stored question. A real question is stored only when
        // none is stored yet, so the first real pick sticks until the hint is chosen again. For
        // example, with nothing stored, picking A stores A, and picking B afterwards leaves A. A
        // Spinner also reports its initial selection after layout, so this can run without a tap.
        this.selectedQuestion = (String) adapterView.getItemAtPosition(position);
        if (this.selectedQuestion.equalsIgnoreCase(getResources().getString(R.string.spinner_hint))) {
            MediaUtils.putMomentsString(getApplicationContext(), "securityquestion", null);
        } else if (MediaUtils.getMomentsString(getApplicationContext(), "securityquestion") == null) {
            MediaUtils.putMomentsString(getApplicationContext(), "securityquestion", this.selectedQuestion);
        }
    }
}
