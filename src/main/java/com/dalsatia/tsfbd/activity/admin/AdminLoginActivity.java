package com.dalsatia.tsfbd.activity.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;
import com.dalsatia.tsfbd.model.AdminList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The admin's way in: an accepted email and password open AdminDashboardActivity in place of this
 * screen. A refusal (HTTP 401) or a failed call shows a Toast and the login stays.
 */
public class AdminLoginActivity extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private EditText email, password;
    private Button login;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_login);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        email = findViewById(R.id.login_email);
        password = findViewById(R.id.login_password);
        login = findViewById(R.id.login_button);
        login.setOnClickListener(this);
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        String mail = email.getText().toString().trim();
        String pass = password.getText().toString();
        if (mail.isEmpty()) {
            email.setError(getString(R.string.admin_required));
        }
        if (pass.isEmpty()) {
            password.setError(getString(R.string.admin_required));
        }
        if (mail.isEmpty() || pass.isEmpty()) {
            return;
        }
        apiInterface.adminLogin(mail, pass).enqueue(new Callback<AdminList>() {
            @Override
            public void onResponse(Call<AdminList> call, Response<AdminList> response) {
                if (response.isSuccessful() && response.body() != null) {
                    startActivity(new Intent(getApplicationContext(), AdminDashboardActivity.class));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.admin_login_refused, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AdminList> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
