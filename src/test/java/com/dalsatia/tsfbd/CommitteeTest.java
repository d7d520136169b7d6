/*
 * Walks the user screens from the launcher's tabs and more page down to a member's details. Along
 * the way it checks the rows each list shows and what the detail screen shows. Each step taps a
 * row by its text and continues on the activity that the tap started, so every check rests on the
 * intent one screen hands the next. The last two tests also check the data of the contact buttons'
 * intents, and the all-categories and all-branches paths.
 */
package com.dalsatia.tsfbd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.dalsatia.tsfbd.activity.user.AllBranchActivity;
import com.dalsatia.tsfbd.activity.user.AllCategoryActivity;
import com.dalsatia.tsfbd.activity.user.AllCommitteeActivity;
import com.dalsatia.tsfbd.activity.user.BranchActivity;
import com.dalsatia.tsfbd.activity.user.CentralCommitteeActivity;
import com.dalsatia.tsfbd.activity.user.CommitteeActivity;
import com.dalsatia.tsfbd.activity.user.CommitteeDetailActivity;
import com.dalsatia.tsfbd.activity.user.PhotoViewerActivity;
import com.dalsatia.tsfbd.activity.user.YearActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class CommitteeTest extends Screens {
    @Test
    public void branchCommitteeFromCategoryToMemberPhoto() {
        MainActivity main = launch(R.id.nav_committee);
        // Tapping a category opens the list of that category's branches.
        tap(main, R.id.category_recyclerView, R.id.year_title, "District Branches");
        BranchActivity branches = next(BranchActivity.class);
        // Rows are compared as lists, so both the entries and the server's order must match.
        assertEquals(Arrays.asList("North District", "South District"),
                rows(branches, R.id.branch_recyclerView, R.id.year_title));
        tap(branches, R.id.branch_recyclerView, R.id.year_title, "North District");
        YearActivity years = next(YearActivity.class);
        // The years shown are those the server lists for this branch.
        assertEquals(Arrays.asList("2023", "2024"), rows(years, R.id.cen_year_recyclerView, R.id.year_title));
        tap(years, R.id.cen_year_recyclerView, R.id.year_title, "2024");
        CommitteeActivity members = next(CommitteeActivity.class);
        // Members come in the server's order, not by name.
        assertEquals(Arrays.asList("Samuel Reed", "Nadia Brooks", "Oliver Grant", "Maya Collins"),
                rows(members, R.id.committee_recyclerView, R.id.committee_name));
        tap(members, R.id.committee_recyclerView, R.id.committee_name, "Oliver Grant");
        CommitteeDetailActivity detail = next(CommitteeDetailActivity.class);
        // The detail screen shows the branch, category and year as names, as the committee model
        // carries them, not as ids.
        assertEquals(Arrays.asList("Oliver Grant", "General Secretary", "North District", "District Branches", "2024"),
                Arrays.asList(text(detail, R.id.details_name), text(detail, R.id.detail_designation),
                        text(detail, R.id.detail_branch), text(detail, R.id.detail_branch_cat),
                        text(detail, R.id.detail_year)));
        // Tapping the photo opens the viewer, which receives the detail intent's comPhoto as
        // comFullImage.
        detail.findViewById(R.id.details_Image).performClick();
        assertEquals(detail.getIntent().getStringExtra("comPhoto"),
                next(PhotoViewerActivity.class).getIntent().getStringExtra("comFullImage"));
    }

    @Test
    public void centralCommitteeFromYearToMember() {
        MainActivity main = launch(R.id.nav_central);
        // The central committee tab lists years directly, and a year leads to its members with no
        // branch step.
        tap(main, R.id.cen_year_recyclerView, R.id.year_title, "2024");
        CentralCommitteeActivity members = next(CentralCommitteeActivity.class);
        assertEquals(Arrays.asList("Arthur Bell", "Grace Porter", "Daniel Fox"),
                rows(members, R.id.central_committee_recyclerView, R.id.committee_name));
        tap(members, R.id.central_committee_recyclerView, R.id.committee_name, "Grace Porter");
        CommitteeDetailActivity detail = next(CommitteeDetailActivity.class);
        assertEquals("Grace Porter", text(detail, R.id.details_name));
        assertEquals("General Secretary", text(detail, R.id.detail_designation));
    }

    @Test
    public void allCommitteeMembersToDetailAndContacts() {
        MainActivity main = launch(R.id.nav_more);
        main.findViewById(R.id.committeeLinearLayout).performClick();
        AllCommitteeActivity members = next(AllCommitteeActivity.class);
        tap(members, R.id.committee_recyclerView, R.id.committee_name, "Emily Shaw");
        CommitteeDetailActivity detail = next(CommitteeDetailActivity.class);
        assertEquals("Central University", text(detail, R.id.detail_branch));
        // buttons and contacts are paired by index, so they must keep the same length and order.
        int[] buttons = {R.id.detail_call, R.id.detail_message, R.id.detail_fb, R.id.detail_gmail};
        String[] contacts = {"tel:555-0108", "smsto:555-0108", "https://social.example/emily.shaw",
                "mailto:emily.shaw@mail.example"};
        for (int i = 0; i < buttons.length; i++) {
            detail.findViewById(buttons[i]).performClick();
            // Each tap starts an activity whose data URI is checked: a call, a message, a web link
            // and an email.
            assertEquals(contacts[i], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    .getDataString());
        }
    }

    @Test
    public void allCategoriesAndAllBranches() {
        MainActivity main = launch(R.id.nav_more);
        main.findViewById(R.id.categoryLinearLayout).performClick();
        // A category chosen here opens the same branch screen as the committee tab does.
        tap(next(AllCategoryActivity.class), R.id.all_category_recyclerView, R.id.year_title, "University Branches");
        BranchActivity branches = next(BranchActivity.class);
        assertEquals(Arrays.asList("Central University", "Hillside University"),
                rows(branches, R.id.branch_recyclerView, R.id.year_title));

        // The same main activity is reused after the category path, and its more page still opens
        // the branch list.
        main.findViewById(R.id.branchLinearLayout).performClick();
        tap(next(AllBranchActivity.class), R.id.branch_recyclerView, R.id.year_title, "Central University");
        // A branch from the all-branches list opens its years screen, which is checked the same
        // way as in the first test.
        assertEquals(Arrays.asList("2023", "2024"),
                rows(next(YearActivity.class), R.id.cen_year_recyclerView, R.id.year_title));
    }
}
