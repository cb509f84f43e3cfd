/*
 * Hosts the app's two-tab screen and shows the floating edit button only on the second tab. It
 * launches a phone-number sign-in through FirebaseUI whenever no user is signed in. onCreate
 * builds the toolbar, the tabs and the auth listener. The listener is attached in onResume and
 * detached in onPause, so sign-in checks happen only while the screen is in the foreground.
 * onResume also checks network access, and the menu's sign-out item closes the activity once
 * sign-out finishes.
 */
package com.zennezo.developer.renteasy.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zennezo.developer.renteasy.R;
import com.zennezo.developer.renteasy.adapter.PageAdapter;
import com.zennezo.developer.renteasy.databinding.ActivityMainBinding;
import com.zennezo.developer.renteasy.helper.NetworkHelper;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Collections;

/**
 * Main activity of the app. Displays two tabs and asks the user to sign in when needed.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    // UI
    ActivityMainBinding mMainBinding;

    // Auth
    private static final int RC_SIGN_IN = 1;
    /**
     * Set in onCreate; the auth listener below is registered on it only between onResume and
     * onPause.
     */
    FirebaseAuth mFirebaseAuth;
    FirebaseAuth.AuthStateListener mAuthStateListener;

    // Network
    Boolean networkOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and exposes typed views such as editProductFab,
        // viewPager and mainCoordinatorLayout.
        mMainBinding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);

        // Main Toolbar
        Toolbar mainToolbar = findViewById(R.id.main_toolbar);
        mainToolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(mainToolbar);

        // Setup Tabs layout
        setUpTabLayout();

        // Hide Edit Product Fab at the beginning
        mMainBinding.editProductFab.setVisibility(View.GONE);

        // Handle Edit Product Fab's onClick event to create Edit Activity
        mMainBinding.editProductFab.setOnClickListener(this);

        // Firebase
        mFirebaseAuth = FirebaseAuth.getInstance();

        // Handle OnAuthStateChanged method
        mAuthStateListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                // Firebase calls this when the listener is added and on every sign-in state
                // change, so a signed-out user gets the sign-in screen on each resume.
                FirebaseUser user = firebaseAuth.getCurrentUser();
                if (user == null) {
                    // FirebaseUI sign-in limited to the single phone provider with Smart Lock off;
                    // the result returns under request code RC_SIGN_IN.
                    startActivityForResult(
                            AuthUI.getInstance()
                                    .createSignInIntentBuilder()
                                    .setIsSmartLockEnabled(false)
                                    .setAvailableProviders(Collections.singletonList(new AuthUI.IdpConfig.Builder("phone").build()))
                                    .build(),
                            RC_SIGN_IN);
                }
            }
        };
    }

    private void setUpTabLayout() {
        PageAdapter adapter = new PageAdapter(MainActivity.this, getSupportFragmentManager());
        mMainBinding.viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.main_tab_layout);
        // setupWithViewPager creates one tab per adapter page, titled from the adapter.
        tabLayout.setupWithViewPager(mMainBinding.viewPager);
        // Selecting a tab keeps the pager on that page and toggles the fab: hidden at position 0,
        // shown at position 1, unchanged for any other position.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mMainBinding.viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        mMainBinding.editProductFab.setVisibility(View.GONE);
                        break;
                    case 1:
                        mMainBinding.editProductFab.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void signOut() {
        // finish runs in onComplete, which fires when the sign-out task ends, whether it succeeded
        // or failed.
        AuthUI.getInstance().signOut(this).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-adding the listener here repeats the signed-in check each time the screen returns to
        // the foreground.
        mFirebaseAuth.addAuthStateListener(mAuthStateListener);

        // Check if mobile connected to network
        networkOk = NetworkHelper.hasNetworkAccess(MainActivity.this);
        // hasNetworkAccess is checked on every resume, so an offline user sees the long snackbar
        // each time the screen comes back.
        if (networkOk.equals(false)) {
            Snackbar.make(mMainBinding.mainCoordinatorLayout, getString(R.string.network_unavailable), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener stops a paused activity from launching the sign-in screen.
        mFirebaseAuth.removeAuthStateListener(mAuthStateListener);
    }

    @Override
    public void onClick(View v) {
        // Only the fab registers this activity as its click listener; any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.edit_product_fab:
                // Call Edit Product Activity
                startActivity(new Intent(this, EditProductActivity.class));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled;
        // The sign-out item is handled here; any other item goes to the superclass, whose return
        // value says whether it consumed it.
        switch (item.getItemId()) {
            case R.id.signOut:
                signOut();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
