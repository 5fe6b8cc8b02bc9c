/*
 * Runs a four-digit pin entry screen that either sets a new pin or changes the stored one,
 * depending on the "type" extra. The mode field drives a small state machine. Mode 0 checks the
 * old pin against the "passwordpin" preference, mode 1 captures the new pin into newPassword, and
 * mode 2 or higher asks for the pin again and stores it on a match. Number buttons feed addDigit
 * through onClick, and addDigit keeps the pinDigits list and the four dot views in step via
 * updateDots. updateTitle both relabels the screen and, for confirmation, clears the entered
 * digits.
 */
package com.mivetec.pics.editor.photo.gallery.securityquestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mivetec.pics.editor.photo.gallery.R;
import com.mivetec.pics.editor.photo.gallery.activity.ChangePasswordActivity;
import com.mivetec.pics.editor.photo.gallery.customview.CircleButton;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.CustomTypefaceSpan;
import unnamed.MediaUtils;
import unnamed.SelectionState;

public class PinLockActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    /**
     * Fill colour for entered dots; textColor serves as the dot outline and the button text
     * colour.
     */
    public int dotBgColor;
    public View dotFour;
    public View dotOne;
    public View dotThree;
    public View dotTwo;
    public CircleButton btn_1;
    public CircleButton btn_2;
    public CircleButton btn_3;
    public CircleButton btn_4;
    public CircleButton btn_5;
    public CircleButton btn_6;
    public CircleButton btn_7;
    public CircleButton btn_8;
    public CircleButton btn_9;
    public CircleButton btn_0;
    public ImageView btn_back;
    public TextView txt_forgotpassword;
    /**
     * Pin captured in mode 1 and compared against the confirmation in mode 2 or higher; in mode 0
     * it briefly holds the typed old pin.
     */
    public String newPassword = null;
    /**
     * Digits typed for the current step, at most four, since every branch of addDigit clears the
     * list once it reaches four.
     */
    public ArrayList<Integer> pinDigits;
    public View pinLockView;
    public int textColor;
    public Toolbar toolbar;
    public TextView txt_title;
    /**
     * Current step: 0 for the old pin, 1 for a new pin, 2 and above for confirmation.
     */
    public int mode = 1;
    /**
     * Taken from the "set_secure_pin" extra; when true, a successfully confirmed pin does not go
     * on to SecurityQuestion.
     */
    public boolean setSecurePin = false;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pin_lock);
        this.textColor = getResources().getColor(R.color.black);
        this.dotBgColor = getResources().getColor(R.color.paswword_fillup);
        this.context = this;
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        setSupportActionBar(this.toolbar);
        if (getIntent() != null) {
            // A type outside the three listed cases leaves mode at its default of 1.
            String stringExtra = getIntent().getStringExtra("type");
            // Mode 0 asks for the old pin first, mode 1 starts with a new one
            switch (stringExtra) {
                case "newpassword":
                case "forgotpassword":
                    this.mode = 1;
                    break;
                case "changepassword":
                    this.mode = 0;
                    break;
            }
            this.setSecurePin = getIntent().getBooleanExtra("set_secure_pin", false);
        }
        this.pinLockView = findViewById(R.id.include_pinlock);
        this.pinDigits = new ArrayList<>();
        this.txt_title = (TextView) findViewById(R.id.txt_title);
        this.txt_forgotpassword = (TextView) findViewById(R.id.txt_forgotpassword);
        this.txt_forgotpassword.setOnClickListener(this);
        this.txt_forgotpassword.setTextColor(this.textColor);
        this.btn_1 = (CircleButton) this.pinLockView.findViewById(R.id.btn_1);
        this.btn_1.setOnClickListener(this);
        this.btn_1.setTextColor(this.textColor);
        this.btn_2 = (CircleButton) this.pinLockView.findViewById(R.id.btn_2);
        this.btn_2.setOnClickListener(this);
        this.btn_2.setTextColor(this.textColor);
        this.btn_3 = (CircleButton) this.pinLockView.findViewById(R.id.btn_3);
        this.btn_3.setOnClickListener(this);
        this.btn_3.setTextColor(this.textColor);
        this.btn_4 = (CircleButton) this.pinLockView.findViewById(R.id.btn_4);
        this.btn_4.setOnClickListener(this);
        this.btn_4.setTextColor(this.textColor);
        this.btn_1.setTextColor(this.textColor);
        this.btn_5 = (CircleButton) this.pinLockView.findViewById(R.id.btn_5);
        this.btn_5.setOnClickListener(this);
        this.btn_5.setTextColor(this.textColor);
        this.btn_6 = (CircleButton) this.pinLockView.findViewById(R.id.btn_6);
        this.btn_6.setOnClickListener(this);
        this.btn_6.setTextColor(this.textColor);
        this.btn_7 = (CircleButton) this.pinLockView.findViewById(R.id.btn_7);
        this.btn_7.setOnClickListener(this);
        this.btn_7.setTextColor(this.textColor);
        this.btn_8 = (CircleButton) this.pinLockView.findViewById(R.id.btn_8);
        this.btn_8.setOnClickListener(this);
        this.btn_8.setTextColor(this.textColor);
        this.btn_9 = (CircleButton) this.pinLockView.findViewById(R.id.btn_9);
        this.btn_9.setOnClickListener(this);
        this.btn_9.setTextColor(this.textColor);
        this.btn_0 = (CircleButton) this.pinLockView.findViewById(R.id.btn_0);
        this.btn_0.setOnClickListener(this);
        this.btn_0.setTextColor(this.textColor);
        this.btn_back = (ImageView) this.pinLockView.findViewById(R.id.btn_back);
        this.btn_back.setOnClickListener(this);
        this.dotOne = this.pinLockView.findViewById(R.id.dot_one);
        this.dotTwo = this.pinLockView.findViewById(R.id.dot_two);
        this.dotThree = this.pinLockView.findViewById(R.id.dot_three);
        this.dotFour = this.pinLockView.findViewById(R.id.dot_four);
        // Draws all four dots empty, since pinDigits is still empty here.
        updateDots(this.pinDigits, this.textColor, this.dotBgColor);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ProductSansRegular.ttf");
        SpannableString spannableString = new SpannableString("Change Password");
        // The span covers the full title text, so the whole title uses the bundled font.
        spannableString.setSpan(new CustomTypefaceSpan("", typeface), 0, spannableString.length(), 18);
        getSupportActionBar().setTitle(spannableString);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets the prompt for the starting mode; with mode 0 or 1 this does not clear any digits.
        updateTitle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Picks the prompt from mode. Any mode of 2 or more shows the confirm prompt and clears the
     * digits, which is how addDigit starts each confirmation attempt from empty dots.
     */
    public void updateTitle() {
        MediaUtils.getMomentsString(this.context, "passwordpin");
        int currentMode = this.mode;
        if (currentMode == 0) {
            this.txt_title.setText("Enter your old password");
        } else if (currentMode == 1) {
            this.txt_title.setText("Set a new password");
        } else {
            this.txt_title.setText("Confirm new password");
            resetPin();
        }
    }

    public void resetPin() {
        // Replaces the list rather than clearing it, then draws all four dots as outlines only.
        this.pinDigits = new ArrayList<>();
        styleDot(this.dotOne, this.dotBgColor, this.textColor, false);
        styleDot(this.dotTwo, this.dotBgColor, this.textColor, false);
        styleDot(this.dotThree, this.dotBgColor, this.textColor, false);
        styleDot(this.dotFour, this.dotBgColor, this.textColor, false);
    }

    public void addDigit(int digit) {
        // The first digit and later digits differ only in that the completion check runs after a
        // later digit; both paths add the digit and redraw the dots.
        if (this.pinDigits.size() > 0) {
            this.pinDigits.add(Integer.valueOf(digit));
            updateDots(this.pinDigits, this.textColor, this.dotBgColor);
            // Four digits complete a step, and mode decides what the pin is checked against.
            if (this.pinDigits.size() > 3) {
                int currentMode = this.mode;
                if (currentMode >= 2) {
                    // Compares the confirmation with the pin from mode 1 as text. For example,
                    // newPassword "1234" and digits [1,2,3,4] give "1234", which matches.
                    if (this.newPassword.equalsIgnoreCase(toPinString(this.pinDigits))) {
                        MediaUtils.putMomentsString(this.context, "passwordpin", this.newPassword);
                        Toast.makeText(getApplicationContext(), "Password set successfully", Toast.LENGTH_LONG).show();
                        SelectionState.refreshReady = true;
                        // Shared secure-lock flag. When setSecurePin is false, the type is
                        // "newpassword" and this flag is false, SecurityQuestion opens next.
                        boolean momentsBoolean = MediaUtils.getMomentsBoolean(getApplicationContext(), SelectionState.secureLockKey);
                        if (!this.setSecurePin && getIntent().getStringExtra("type").equals("newpassword") && !momentsBoolean) {
                            Intent intent = new Intent(getApplicationContext(), SecurityQuestion.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        // -1 is RESULT_OK, so a caller that used startActivityForResult, such as
                        // SecurityQuestion with request 1029, sees success.
                        setResult(-1, new Intent());
                        finish();
                    } else {
                        ((Vibrator) this.context.getSystemService("vibrator")).vibrate((long) 200);
                        Toast.makeText(this.context, "Enter correct password", Toast.LENGTH_LONG).show();
                        // The dots are cleared 200 ms later, after the fourth dot has been drawn
                        // filled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PinLockActivity.this.resetPin();
                            }
                        }, 200);
                        Toast.makeText(getApplicationContext(), "Enter correct password", Toast.LENGTH_LONG).show();
                    }
                    // On a match the activity is already finishing. On a mismatch, mode goes from
                    // 2 to 3, which updateTitle still treats as confirmation, so the user retries
                    // against the same newPassword with empty dots.
                    this.mode++;
                    updateTitle();
                } else if (currentMode == 1) {
                    // For example, digits [5,0,9,1] become "5091". The updateTitle call for mode 2
                    // then clears the dots for the confirmation.
                    this.newPassword = toPinString(this.pinDigits);
                    this.mode++;
                    updateTitle();
                } else if (currentMode == 0) {
                    // The stored pin may be null; equalsIgnoreCase then returns false, so the
                    // typed pin is rejected.
                    String momentsString = MediaUtils.getMomentsString(this.context, "passwordpin");
                    this.newPassword = toPinString(this.pinDigits);
                    if (!this.newPassword.equalsIgnoreCase(momentsString)) {
                        ((Vibrator) this.context.getSystemService("vibrator")).vibrate((long) 200);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PinLockActivity.this.resetPin();
                            }
                        }, 200);
                        Toast.makeText(this.context, "Please Enter Corrent Password", Toast.LENGTH_SHORT).show();
                    } else {
                        this.mode++;
                        updateTitle();
                    }
                    // Clears the digits on both outcomes. After a match, mode is now 1, so the
                    // next four digits become the new pin.
                    resetPin();
                }
            }
        } else {
            this.pinDigits.add(Integer.valueOf(digit));
            updateDots(this.pinDigits, this.textColor, this.dotBgColor);
        }
    }

    /**
     * Joins the digits in list order into one string: [0,4,2,7] gives "0427", leading zeros are
     * kept, and an empty list gives "".
     */
    public String toPinString(ArrayList<Integer> digits) {
        String str = "";
        for (Integer num : digits) {
            StringBuilder builder = CollectionUtils.newBuilder(str);
            builder.append(num);
            str = builder.toString();
        }
        return str;
    }

    /**
     * Builds a fresh drawable for one dot. Shape 1 is GradientDrawable.OVAL, the fill is applied
     * only when filled is true, and there is always a 1-pixel outline in strokeColor.
     */
    public static void styleDot(View view, int fillColor, int strokeColor, boolean filled) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setCornerRadii(new float[]{4.0f, 4.0f, 4.0f, 4.0f, 0.0f, 0.0f, 0.0f, 0.0f});
        if (filled) {
            gradientDrawable.setColor(fillColor);
        }
        gradientDrawable.setStroke(1, strokeColor);
        view.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Fills as many dots as there are digits, left to right, and changes nothing for sizes above
     * four. Callers pass textColor as strokeColor and dotBgColor as fillColor.
     */
    public void updateDots(ArrayList<Integer> digits, int strokeColor, int fillColor) {
        if (digits.size() <= 0) {
            styleDot(this.dotOne, fillColor, strokeColor, false);
            styleDot(this.dotTwo, fillColor, strokeColor, false);
            styleDot(this.dotThree, fillColor, strokeColor, false);
            styleDot(this.dotFour, fillColor, strokeColor, false);
        } else if (digits.size() == 1) {
            styleDot(this.dotOne, fillColor, strokeColor, true);
            styleDot(this.dotTwo, fillColor, strokeColor, false);
            styleDot(this.dotThree, fillColor, strokeColor, false);
            styleDot(this.dotFour, fillColor, strokeColor, false);
        } else if (digits.size() == 2) {
            styleDot(this.dotOne, fillColor, strokeColor, true);
            styleDot(this.dotTwo, fillColor, strokeColor, true);
            styleDot(this.dotThree, fillColor, strokeColor, false);
            styleDot(this.dotFour, fillColor, strokeColor, false);
        } else if (digits.size() == 3) {
            styleDot(this.dotOne, fillColor, strokeColor, true);
            styleDot(this.dotTwo, fillColor, strokeColor, true);
            styleDot(this.dotThree, fillColor, strokeColor, true);
            styleDot(this.dotFour, fillColor, strokeColor, false);
        } else if (digits.size() == 4) {
            styleDot(this.dotOne, fillColor, strokeColor, true);
            styleDot(this.dotTwo, fillColor, strokeColor, true);
            styleDot(this.dotThree, fillColor, strokeColor, true);
            styleDot(this.dotFour, fillColor, strokeColor, true);
        }
    }

    @Override
    public void onClick(View view) {
        // Each digit comes from the button's tag string, not from its id, so every number button's
        // tag must hold its digit as text.
        if (view.getId() == R.id.btn_1) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_2) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_3) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_4) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_5) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_6) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_7) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_8) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_9) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_0) {
            addDigit(Integer.parseInt((String) view.getTag()));
        } else if (view.getId() == R.id.btn_back) {
            // Backspace: with two or more digits the last one is removed; with one or none,
            // resetPin clears everything.
            if (this.pinDigits.size() > 1) {
                ArrayList<Integer> arrayList = this.pinDigits;
                arrayList.remove(arrayList.size() - 1);
                updateDots(this.pinDigits, this.textColor, this.dotBgColor);
                return;
            }
            resetPin();
        } else if (view.getId() == R.id.txt_forgotpassword) {
            // the settings' change flow recovers on the change-password screen, the others on ForgotPassword
            startActivity(new Intent(this, "changepassword".equals(getIntent().getStringExtra("type")) ? ChangePasswordActivity.class : ForgotPassword.class));
        }
    }
}
