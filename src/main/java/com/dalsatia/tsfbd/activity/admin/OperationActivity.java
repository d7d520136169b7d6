package com.dalsatia.tsfbd.activity.admin;

import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalsatia.tsfbd.R;
import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the seven Operation screens share. Opened with no extras, a screen adds an entry; opened
 * with the extras of a list row, it edits that entry and shows Delete. A successful write sets
 * RESULT_OK, so the list screen that started this one reloads, and closes the screen; a refused
 * or failed call shows why in a Toast and leaves the screen open.
 */
public abstract class OperationActivity extends AppCompatActivity implements View.OnClickListener {
    protected ApiInterface apiInterface;
    /**
     * True when the screen was opened with a row's extras.
     */
    protected boolean editing;

    /**
     * Sets the layout, the Toolbar as action bar with its up arrow, and the Save and Delete
     * buttons (op_save, op_delete, in every Operation layout). firstKey is the first extra the
     * list screen writes: its presence tells an edit from an add.
     */
    protected void setUp(int layout, String firstKey) {
        setContentView(layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        editing = getIntent().hasExtra(firstKey);
        Button save = findViewById(R.id.op_save);
        Button delete = findViewById(R.id.op_delete);
        save.setOnClickListener(this);
        delete.setOnClickListener(this);
        delete.setVisibility(editing ? View.VISIBLE : View.GONE);
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
    }

    /**
     * Checks the fields and calls insert (adding) or update (editing).
     */
    protected abstract void save();

    /**
     * Calls delete for the entry being edited.
     */
    protected abstract void delete();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.op_save:
                save();
                break;
            case R.id.op_delete:
                delete();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refuses a required field left empty on screen. True when it was empty.
     */
    protected boolean missing(EditText field) {
        if (text(field).isEmpty()) {
            field.setError(getString(R.string.admin_required));
            return true;
        }
        return false;
    }

    protected String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * An image address is optional: one left empty is sent as null, which leaves the field out
     * of the form, so the server stores no address.
     */
    protected String optional(EditText field) {
        return text(field).isEmpty() ? null : text(field);
    }

    /**
     * The Spinner's chosen entry; when there is none (not loaded, or an empty list), says so in a
     * Toast and returns null.
     */
    @SuppressWarnings("unchecked")
    protected <T> T chosen(Spinner spinner, int message) {
        Object item = spinner.getSelectedItem();
        if (item == null) {
            toast(getString(message));
        }
        return (T) item;
    }

    /**
     * Sends one write. Success: RESULT_OK and finish. Otherwise the server's message stays on
     * screen in a Toast.
     */
    protected <T> void send(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                toast("" + t.getMessage());
            }
        });
    }

    /**
     * Fills a Spinner with a list from the server; the models' toString gives the names shown.
     * onFilled runs once the entries are in.
     */
    protected <T> void fill(final Spinner spinner, Call<List<T>> call) {
        call.enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ArrayAdapter<T> adapter = new ArrayAdapter<>(OperationActivity.this,
                            android.R.layout.simple_spinner_item, response.body());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    onFilled(spinner);
                } else {
                    toast(errorText(response));
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                toast("" + t.getMessage());
            }
        });
    }

    /**
     * Called when fill has put a list into the Spinner. Nothing by default.
     */
    protected void onFilled(Spinner spinner) {
    }

    /**
     * The text of an unsuccessful response's error body: the server puts its plain message there.
     */
    private String errorText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return response.message();
        }
    }

    private void toast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
