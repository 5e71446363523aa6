/*
 * Collects the user's email, prefilled from Utility.getPrimaryEmailId. A valid, trimmed entry is
 * stored in preferences, and MainActivity then navigates home. If an email is already stored,
 * onCreate navigates at once, without waiting for input. The fragment casts its activity to
 * MainActivity, so it must be hosted there.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;
import com.calvibex.bestofdubsmashandvelfie.utils.Utility;

/**
 * Display Login Fragment.
 */
public class LoginFragment extends Fragment implements View.OnClickListener {

    private View view;
    private Button mDoneBtn;
    private EditText mEmailEdt;
    private String mPrimaryEmailId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = SharedPrefUtils.getUserEmail(getActivity());
        // Any non-empty stored email counts as already logged in; it is not validated again here.
        if (email != null && email.length() > 0)
            ((MainActivity) getActivity()).navigateToHomeActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.login_fragment, container, false);
        getAllIdReferences(view);
        return view;
    }

    private void getAllIdReferences(View view) {
        mDoneBtn = (Button) view.findViewById(R.id.done_btn);
        mDoneBtn.setOnClickListener(this);
        mEmailEdt = (EditText) view.findViewById(R.id.email_edt);
        // The field is prefilled only when a non-empty id is found. Otherwise it stays empty for
        // the user to type.
        mPrimaryEmailId = Utility.getPrimaryEmailId(getActivity());
        if (mPrimaryEmailId != null && mPrimaryEmailId.length() > 0) {
            mEmailEdt.setText(mPrimaryEmailId);
        }

        // this is the keyboards listener for the done button.
        mEmailEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's done action only hides the keyboard; it does not submit.
                // Returning false leaves the default editor handling in place. The email is saved
                // only when done_btn is tapped.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utility.hideKeyboard(getActivity());
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_btn:
                checkEmailIdAndNavigateToHomeFrag();
                break;
        }
    }

    private void checkEmailIdAndNavigateToHomeFrag() {
        boolean checkStatus = MainActivity.isValidEmail(mEmailEdt.getText().toString().trim());
        if (checkStatus) {
            // The email is stored before navigating, so the next onCreate skips the form.
            SharedPrefUtils.setUserEmail(getActivity(), mEmailEdt.getText().toString().trim());
            ((MainActivity) getActivity()).navigateToHomeActivity();
        } else {
            // An invalid email leaves the user on this screen with a short toast.
            Toast.makeText(getActivity(), "Email Not Valid", Toast.LENGTH_SHORT).show();
        }
    }
}
