/*
 * Shows the signed-in user's expense requests in a list, reloaded from the network on each resume,
 * and turns row actions into detail, edit or delete flows. Requests go out through
 * NetworkController, and their results come back as EventBus events handled by the two onEvent
 * methods. Those handlers refill, sort or trim the expenses list that the adapter shares, and then
 * notify it. A confirmed delete stores the row index in deletedItemIndex, which is read when the
 * delete result event arrives.
 */
package com.milevex.ui.expenses;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milevex.AppUtils.ActionConstants;
import com.milevex.AppUtils.AppBundleConstants;
import com.milevex.AppUtils.OnActionSelectionListener;
import com.milevex.R;
import com.milevex.data.AppSession;
import com.milevex.data.events.EventsIds;
import com.milevex.data.events.ListDataEvent;
import com.milevex.data.events.SimpleEvent;
import com.milevex.data.models.expensesdoms.ExpenseListObj;
import com.milevex.data.network.NetworkController;
import com.milevex.ui.fragments.AppBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import teldavio.khakhrani.miscellaneous.dialogs.AlertOptionDialog;
import teldavio.khakhrani.miscellaneous.util.DialogUtils;
import teldavio.khakhrani.miscellaneous.util.NetworkConnection;

import org.greenrobot.eventbus.Subscribe;

public class ExpensesFragment extends AppBaseFragment
{
    @BindView(R.id.tvMainTextInTitleBar)
    protected TextView tvMainText;


    @BindView(R.id.rvExpenses)
    protected RecyclerView rvExpenses;

    private ExpensesAdapter adapter;

    /**
     * The same list object is handed to the adapter, so clearing, filling or removing items here
     * changes what it shows once it is notified.
     */
    ArrayList<ExpenseListObj> expenses = new ArrayList<>();
    /**
     * Row index confirmed for deletion. The success handler removes this index, so it must be set
     * before the request is sent.
     */
    private int deletedItemIndex = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expenses_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the field uses below; iBtnBack is an inherited field set up
        // by the base binding.
        mUnbinder = ButterKnife.bind(this, view);

        iBtnBack.setVisibility(View.VISIBLE);
        tvMainText.setText(R.string.expenses);

        adapter = new ExpensesAdapter(getContext(), expenses, new OnActionSelectionListener() {
            @Override
            public void onActionSelected(int action, final int itemPosition) {
                if (action == ActionConstants.ACTION_DELETE) { //Remove Event
                    // Deletion starts only after the user confirms; cancelling does nothing.
                    DialogUtils.showChoiceDialog((AppCompatActivity) getActivity(), 1, "", getString(R.string.are_you_sure_to_delete),
                            getString(R.string.yes),
                            getString(R.string.cancel),
                            new AlertOptionDialog.DialogActionSelectedListener() {
                                @Override
                                public void onSelectedPositive() {
                                    deletedItemIndex = itemPosition;
                                    deleteExpense(expenses.get(itemPosition).requestCode);

                                }

                                @Override
                                public void onSelectedNegative() {

                                }
                            });
                }
                 else if (action == ActionConstants.ACTION_VIEW) // Show Detail
                {
                    // View and edit build the same bundle, the record id and request code, and
                    // differ only in SCREEN_MODE.
                    Bundle bundle = new Bundle();
                    bundle.putInt( AppBundleConstants.SCREEN_MODE, ActionConstants.ACTION_VIEW);
                    bundle.putLong( AppBundleConstants.ID, expenses.get(itemPosition).iD);
                    bundle.putString( AppBundleConstants.REQUEST_CODE, expenses.get(itemPosition).requestCode);
                    launchActivity(AddEditExpenseActivity.class, bundle );
                }
                else if (action == ActionConstants.ACTION_EDIT) // Edit Action
                {
                    Bundle bundle = new Bundle();
                    bundle.putInt( AppBundleConstants.SCREEN_MODE, ActionConstants.ACTION_EDIT);
                    bundle.putLong( AppBundleConstants.ID, expenses.get(itemPosition).iD);
                    bundle.putString( AppBundleConstants.REQUEST_CODE, expenses.get(itemPosition).requestCode);
                    launchActivity(AddEditExpenseActivity.class, bundle );
                }
             }
        });

        rvExpenses.setLayoutManager(new LinearLayoutManager(getContext())) ;
        rvExpenses.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, so returning from an activity launched here shows
        // fresh data.
        requestExpenseList();
    }

    @OnClick(R.id.FabAdd)
    protected void onClickAddExpense(){
        launchActivity(AddEditExpenseActivity.class);
    }

    @OnClick(R.id.imvPersonImage)
    protected void onClickUserImage(){
        launchProfileActivity();
    }

    private void requestExpenseList(){
        // Without a connection only an alert is shown; no request is made and no progress dialog
        // is opened.
        if (NetworkConnection.isConnection(getActivity())){
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().getExpenseList(AppSession.getInstance().getUserSecurityHeader().userId);
        }else {
            showAlert(-1,getString(R.string.no_internet),getString(R.string.ok));
        }

    }

    private void deleteExpense(String requestCode){
        if (NetworkConnection.isConnection(getActivity())){
            showProgressDialog(R.string.please_wait);
            NetworkController.getInstance().deleteExpense(requestCode);
        }else {
            showAlert(-1,getString(R.string.no_internet),getString(R.string.ok));
        }
    }

    @Subscribe
    public void onEvent(ListDataEvent event){
        // Other events of the same type may arrive, so each handler acts only on its own event id.
        if (event.getEventId() == EventsIds.EXPENSE_LIST){
            // The list is cleared before the status is checked, so a failed load leaves it empty.
            expenses.clear();
            dismissProgress();
            if (event.getStatus()){
                expenses.addAll(event.listData);
                sortList();
            }else {

                showAlert(-1,event.getMessage(),getString(R.string.ok));
            }
            // The adapter is notified in both branches so the rows match the list, empty or not.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(SimpleEvent event){
        if (event.getEventId() == EventsIds.EXPENSE_DELETE){
            dismissProgress();
            if (event.getStatus()){
             // notifyDataSetChanged rebinds every row, so the row listeners again capture
             // positions that match the shortened list.
             expenses.remove(deletedItemIndex);
             adapter.notifyDataSetChanged();
                showAlert(-1,"Record deleted successfully",getString(R.string.ok));
            }else {
                showAlert(-1,event.message,getString(R.string.ok));
            }
        }
    }

    // Sorts by numeric request code, highest first
    private void sortList(){
        // Collections.sort is stable, so entries with equal numeric codes keep their received
        // order.
        Collections.sort(expenses, new Comparator<ExpenseListObj>() {
            @Override
            public int compare(ExpenseListObj o1, ExpenseListObj o2) {
                // Both codes default to 0. Each is parsed on its own, so a code that is not a
                // number always counts as 0, whichever side of the pair it is on.
                int code2 = 0;
                int code1 = 0;

                try {
                    code2 = Integer.parseInt(o2.requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    code1 = Integer.parseInt(o1.requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning -1 when code1 is larger puts larger codes first. Example: "12" against
                // "7" sorts "12" ahead; "abc" parses as 0 and goes after "3".
                if (code2 == code1){
                    return 0;
                }
                else if(code1 > code2){
                    return -1;
                }
                else {
                    return 1;
                }
            }
        });
    }
}
