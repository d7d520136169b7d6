package com.dalsatia.tsfbd.activity.admin;

import com.dalsatia.tsfbd.model.BlogList;
import com.dalsatia.tsfbd.model.BranchList;
import com.dalsatia.tsfbd.model.CategoryList;
import com.dalsatia.tsfbd.model.CommitteeList;
import com.dalsatia.tsfbd.model.PhotoList;
import com.dalsatia.tsfbd.model.VideoList;
import com.dalsatia.tsfbd.model.YearList;

import java.util.List;

/**
 * What MainPresenter reports to an admin list screen. Each screen asks for one list and fills in
 * only that list's callback; the others stay empty.
 */
public interface MainView {
    void showLoading();

    void hideLoading();

    void onErrorLoading(String message);

    void onCategoryResult(List<CategoryList> categoryList);

    void onBranchResult(List<BranchList> branchList);

    void onYearResult(List<YearList> yearList);

    void onPhotoResult(List<PhotoList> photoList);

    void onCommitteeResult(List<CommitteeList> committeeList);

    void onVideoResult(List<VideoList> list);

    void onBlogResult(List<BlogList> blogList);
}
