package com.dalsatia.tsfbd.activity.admin;

import com.dalsatia.tsfbd.api.ApiClient;
import com.dalsatia.tsfbd.api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the lists of the admin screens and reports them to a MainView: one get method a list.
 */
public class MainPresenter {
    private MainView view;
    private ApiInterface apiInterface;

    public MainPresenter(MainView view) {
        this.view = view;
        apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
    }

    /**
     * Where a loaded list goes: the view's callback for that list.
     */
    private interface Result<T> {
        void deliver(T body);
    }

    /**
     * Shared by the get methods: the loading callbacks around the call, the body to result on a
     * successful response, the failure or the HTTP status message to onErrorLoading otherwise.
     */
    private <T> void load(Call<T> call, final Result<T> result) {
        view.showLoading();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                view.hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    result.deliver(response.body());
                } else {
                    view.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                view.hideLoading();
                view.onErrorLoading(t.getMessage());
            }
        });
    }

    public void getCat() {
        load(apiInterface.getCategory(), view::onCategoryResult);
    }

    public void getBranch() {
        load(apiInterface.getAllBranch(), view::onBranchResult);
    }

    public void getYear() {
        load(apiInterface.getYearList(), view::onYearResult);
    }

    public void getPhoto() {
        load(apiInterface.getPhoto(), view::onPhotoResult);
    }

    public void getAllCommittee() {
        load(apiInterface.getAllCommittee(), view::onCommitteeResult);
    }

    public void getBlog() {
        load(apiInterface.getBlog(), view::onBlogResult);
    }

    public void getVideo() {
        load(apiInterface.getVideo(), view::onVideoResult);
    }
}
