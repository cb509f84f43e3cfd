package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for FirebaseUI's phone sign-in screen: a phone number field and a button. A number
 * signs that user in and returns RESULT_OK; an empty field is refused.
 */
public class PhoneSignInActivity extends Activity implements View.OnClickListener {

    private EditText mPhoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mPhoneEdit = new EditText(this);
        mPhoneEdit.setHint("Phone number");
        mPhoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(this);
        layout.addView(mPhoneEdit);
        layout.addView(signIn);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        String phone = mPhoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "Enter your phone number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any non-empty text signs in at once with no verification code, unlike Firebase phone
        // sign-in, which sends an SMS code to confirm the number.
        FirebaseAuth.getInstance().setCurrentUser(new FirebaseUser(phone));
        setResult(RESULT_OK);
        finish();
    }
}
