/*
 * Collects course search criteria in a dialog and hands them to the caller as a GetCourse request.
 * Setup builds the rate and sort choice lists and fetches departments through CourseStore; a
 * non-empty reply fills the department, rate and sort spinners. Picking a department refills the
 * field spinner from that department's fields. Tapping the filter icon copies the entered text,
 * radio choices and spinner selections into the shared GetCourse, passes it to
 * OnSelectListener.setOnFilter and dismisses the dialog.
 */
package com.prileria.lms.view.course.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.prileria.lms.R;
import com.prileria.lms.base.dialog.BaseDialogFragment;
import com.prileria.lms.view.account.adapter.FiledAdapter;
import com.prileria.lms.view.course.adapter.DepartmentAdapter;
import com.prileria.lms.view.course.adapter.SimpleAdapter;
import com.prileria.webservice.DataProvider.CourseStore;
import com.prileria.webservice.model.Departments;
import com.prileria.webservice.model.Field;
import com.prileria.webservice.webservice.request.GetCourse;
import com.prileria.webservice.webservice.response.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import rx.Subscriber;

public class DialogFilter extends BaseDialogFragment {

    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.spn_departments)
    AppCompatSpinner spn_departments;
    @BindView(R.id.spn_filed)
    AppCompatSpinner spn_filed;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.edt__start_price)
    EditText edt__start_price;
    @BindView(R.id.edt_end_price)
    EditText edt_end_price;

    @BindView(R.id.rd_no_important_virtual)
    RadioButton rd_no_important_virtual;
    @BindView(R.id.rd_with_virtual)
    RadioButton rd_with_virtual;
    @BindView(R.id.rd_just_virtual)
    RadioButton rd_just_virtual;

    @BindView(R.id.rd_with_department)
    RadioButton rd_with_department;
    @BindView(R.id.rd_with_publisher)
    RadioButton rd_with_publisher;
    @BindView(R.id.rd_no_important_confirm)
    RadioButton rd_no_important_confirm;
    @BindView(R.id.spn_rate_confirm_from)
    AppCompatSpinner spn_rate_confirm_from;
    @BindView(R.id.spn_rate_confirm_to)
    AppCompatSpinner spn_rate_confirm_to;
    @BindView(R.id.spn_rate_owner_from)
    AppCompatSpinner spn_rate_owner_from;
    @BindView(R.id.spn_rate_owner_to)
    AppCompatSpinner spn_rate_owner_to;
    @BindView(R.id.spn_rate_user_from)
    AppCompatSpinner spn_rate_user_from;
    @BindView(R.id.spn_rate_user_to)
    AppCompatSpinner spn_rate_user_to;
    @BindView(R.id.spn_sort)
    AppCompatSpinner spn_sort;

    /**
     * A single request object, created in initializeFragment and filled in place by setFilter; the
     * same instance is handed to the listener.
     */
    GetCourse getCourse;
    Context context;
    /**
     * Rate choices are "--" at index 0, then "0" to "10". A spinner position p above 0 therefore
     * maps to rate p-1; for example, position 4 gives "3".
     */
    List<String> arrayRate;
    /**
     * Sort choices are "--" followed by the entries of R.array.sort, so a position p above 0 picks
     * the sort entry at index p-1.
     */
    List<String> arraySort;


    OnSelectListener onSelectListener;

    /**
     * The listener must be non-null, because setFilter calls it with no check.
     */
    public DialogFilter(Context context,OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        this.context=context;
    }

    @Override
    protected void initializeFragment() {
        // The two lists are built before getDepartment because initFilter hands arrayRate and
        // arraySort to the spinner adapters when the reply arrives.
        getCourse = new GetCourse();
        arrayRate = new ArrayList<>();
        arrayRate.add("--");
        for (int i = 0; i < 11; i++) {
            arrayRate.add(String.valueOf(i));
        }
        arraySort = new ArrayList<>();
        arraySort.add("--");
        Collections.addAll(arraySort, getResources().getStringArray(R.array.sort));

        // The department, rate and sort spinners get adapters only when this request returns a
        // non-empty list. After a failure or an empty reply they have no adapter and no selected
        // position, so the "> 0" checks in setFilter skip them.
        getDepartment();


    }

    @Override
    protected void setupListeners() {
        img_filter.setOnClickListener(view -> setFilter());

        spn_departments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the placeholder department that initFilter inserts, and it has no
                // fields. In that case the field spinner gets one empty Field so it still shows a
                // row. Any other position loads that department's own field list.
                if (pos != 0)
                    spn_filed.setAdapter(new FiledAdapter(context, R.layout.item_spinner_simple, ((Departments) spn_departments.getItemAtPosition(pos)).getFields()));
                else {
                    ArrayList<Field> data = new ArrayList<>();
                    data.add(new Field(""));
                    spn_filed.setAdapter(new FiledAdapter(context, R.layout.item_spinner_simple, data));
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Inserts a placeholder Departments entry at index 0 of the list it receives, changing that
     * list itself. This is why spinner position 0 means "no department" throughout the dialog. If
     * data is null, only the rate and sort spinners are filled.
     */
    private void initFilter(List<Departments> data) {
        if (data != null) {
            data.add(0, new Departments("انتخاب کنید"));
            spn_departments.setAdapter(new DepartmentAdapter(context, R.layout.item_spinner_simple, data));
        }
        // All six rate spinners share the one arrayRate list, so every one of them maps positions
        // to values in the same way.
        spn_rate_confirm_from.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arrayRate));
        spn_rate_confirm_to.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arrayRate));
        spn_rate_owner_from.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arrayRate));
        spn_rate_owner_to.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arrayRate));
        spn_rate_user_from.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arrayRate));
        spn_rate_user_to.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arrayRate));
        spn_sort.setAdapter(new SimpleAdapter(context, R.layout.item_spinner_simple, arraySort));

    }

    /**
     * Reads every input into getCourse and delivers it. Empty text fields and "--" spinner
     * positions leave the matching request value as it was. Both radio groups always write a
     * value.
     */
    private void setFilter() {
        if (!TextUtils.isEmpty(edt_search.getText()))
            getCourse.setStrSearch(edt_search.getText().toString());
        if (!TextUtils.isEmpty(edt__start_price.getText()))
            getCourse.setStartPrice(edt__start_price.getText().toString());
        if (!TextUtils.isEmpty(edt_end_price.getText()))
            getCourse.setEndPrice(edt_end_price.getText().toString());

        // Exactly one branch runs. The no-preference button sets null and rd_with_virtual sends
        // "1". Any other state, rd_just_virtual included, sends "2".
        if (rd_no_important_virtual.isChecked())
            getCourse.setIsAdobe(null);
        else if (rd_with_virtual.isChecked())
            getCourse.setIsAdobe("1");
        else
            getCourse.setIsAdobe("2");

        // Works the same way: the no-preference button sets null and rd_with_publisher sends "1".
        // Anything else, such as rd_with_department, sends "2".
        if (rd_no_important_confirm.isChecked())
            getCourse.setAcceptType(null);
        else if (rd_with_publisher.isChecked())
            getCourse.setAcceptType("1");
        else
            getCourse.setAcceptType("2");

        // Position 0 is "--" and is skipped; position 6, for example, sends "5". The from and to
        // spinners are read independently of each other.
        if (spn_rate_confirm_from.getSelectedItemPosition() > 0)
            getCourse.setStartAcceptRate(arrayRate.get(spn_rate_confirm_from.getSelectedItemPosition()));
        if (spn_rate_confirm_to.getSelectedItemPosition() > 0)
            getCourse.setEndAcceptRate(arrayRate.get(spn_rate_confirm_to.getSelectedItemPosition()));

        if (spn_rate_owner_from.getSelectedItemPosition() > 0)
            getCourse.setStartOwnerRate(arrayRate.get(spn_rate_owner_from.getSelectedItemPosition()));
        if (spn_rate_owner_to.getSelectedItemPosition() > 0)
            getCourse.setEndOwnerRate(arrayRate.get(spn_rate_owner_to.getSelectedItemPosition()));

        if (spn_rate_user_from.getSelectedItemPosition() > 0)
            getCourse.setStartUserRate(arrayRate.get(spn_rate_user_from.getSelectedItemPosition()));
        if (spn_rate_user_to.getSelectedItemPosition() > 0)
            getCourse.setEndUserRate(arrayRate.get(spn_rate_user_to.getSelectedItemPosition()));
        // Sends the label text of the chosen sort entry, not its index.
        if (spn_sort.getSelectedItemPosition() > 0)
            getCourse.setSortBy(arraySort.get(spn_sort.getSelectedItemPosition()));

        // Department and field are sent only when a real department is chosen, each wrapped in a
        // one-element list. A department without fields sends an empty field list.
        if (spn_departments.getSelectedItemPosition() > 0) {
            ArrayList<Integer> departmentIds = new ArrayList<>();
            departmentIds.add(((Departments) spn_departments.getSelectedItem()).getDepartmentId());
            getCourse.setDepartmentId(departmentIds);
            ArrayList<Integer> fieldIds = new ArrayList<>();
            if (spn_filed.getSelectedItem() != null)
                fieldIds.add(((Field) spn_filed.getSelectedItem()).getFieldId());
            getCourse.setFieldId(fieldIds);
        }


        // The listener receives the same GetCourse instance this dialog keeps, and only then does
        // the dialog close.
        onSelectListener.setOnFilter(getCourse);
        dismiss();
    }

    /**
     * Shows a ProgressDialog while CourseStore fetches the departments. onError and onNext both
     * dismiss it; onCompleted does nothing.
     */
    private void getDepartment() {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        new CourseStore().getDepartment().subscribe(new Subscriber<BaseResponse<List<Departments>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }

            @Override
            public void onNext(BaseResponse<List<Departments>> listBaseResponse) {
                progressDialog.dismiss();
                // The response and its output list must both be non-null and non-empty. The list
                // passed to initFilter comes from getData.
                if (listBaseResponse != null && listBaseResponse.getOutput() != null && listBaseResponse.getOutput().size() > 0) {
                    initFilter(listBaseResponse.getData());
                }
            }
        });
    }

    /**
     * Callback supplied by the host to receive the filled request.
     */
    public interface OnSelectListener {
        void setOnFilter(GetCourse getCourse);
    }

    @Override
    protected int getViewId() {
        return R.layout.layout_filter;
    }
}
