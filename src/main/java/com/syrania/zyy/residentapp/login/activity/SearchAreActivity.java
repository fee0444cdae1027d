/*
 * Lets the user search residential areas by name within the region passed in the "pca" extra.
 * search() runs once from initData and again on each tap of the search button. With TAG 1 it sends
 * the caller's USERID; otherwise it sends the customer id and token saved in preferences. Results
 * replace the contents of names, which a plain ArrayAdapter shows. Tapping a row returns that name
 * as "areName" and closes the page.
 */
package com.syrania.zyy.residentapp.login.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.pojos.result.IResult;
import com.syrania.zyy.residentapp.R;
import com.syrania.zyy.residentapp.common.CommonData;
import com.syrania.zyy.residentapp.common.CommonParam;
import com.syrania.zyy.residentapp.http.bean.CustomerBean;
import com.syrania.zyy.residentapp.http.params.SearchAreAParams;
import com.syrania.zyy.residentapp.http.params.SearchAreParams;
import com.syrania.zyy.residentapp.http.result.SearchAreResult;
import com.syrania.zyy.residentapp.tools.ToastU;
import com.suning.sports.modulepublic.base.BaseNmActivity;
import com.suning.sports.modulepublic.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 查询小区：选中的小区名以 "areName" 返回。TAG 1 为首次登录，还没有 token
 * */
public class SearchAreActivity extends BaseNmActivity {
    EditText et_search;
    /**
     * The adapter wraps this same list object, so results are written into it in place rather than
     * by swapping in a new list.
     */
    List<String> names = new ArrayList<>();
    ArrayAdapter<String> adapter;
    SharedPrefUtil sharedPrefUtil;

    @Override
    protected int bindLayout() {
        return R.layout.activity_search_are;
    }

    @Override
    protected void initView() {
        sharedPrefUtil = SharedPrefUtil.getInstance(this);
        ((TextView) findViewById(R.id.title)).setText("选择小区");
        findViewById(R.id.capture_imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        ListView lv_unit = (ListView) findViewById(R.id.lv_unit);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lv_unit.setAdapter(adapter);
        lv_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes names, the list the adapter displays.
                setResult(RESULT_OK, new Intent().putExtra("areName", names.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void initExtra() {
    }

    @Override
    protected void initData() {
        // The first search runs with whatever text the box holds when data loading starts.
        search();
    }

    private void search() {
        Intent intent = getIntent();
        // pca is passed unchanged to both request types.
        String pca = intent.getStringExtra("pca");
        String name = et_search.getText().toString().trim();
        // The TAG 1 path uses the USERID extra, or -1 if it is missing, and needs no saved
        // customer or token.
        if (intent.getIntExtra("TAG", 0) == 1) {
            taskData(new SearchAreAParams(pca, name, intent.getIntExtra("USERID", -1)), true);
        } else {
            // Every other path depends on the customer object and token saved at login.
            CustomerBean customerBean = (CustomerBean) sharedPrefUtil.getObject(CommonParam.SAVE_CUSTOMER);
            taskData(new SearchAreParams(pca, name, customerBean.id, sharedPrefUtil.getString(CommonParam.SAVE_TOKEN)), true);
        }
    }

    @Override
    public void resolveResultData(IResult result) {
        // The base resolveResultData is not called; only SearchAreResult replies are handled.
        if (result instanceof SearchAreResult) {
            SearchAreResult areResult = (SearchAreResult) result;
            if (areResult.errcode == 0) {
                // Clearing before adding replaces the rows, so a new search never keeps rows from
                // the previous one.
                names.clear();
                names.addAll(areResult.data);
                adapter.notifyDataSetChanged();
                // The toast comes after the adapter refresh, so the list is already empty on
                // screen when the message appears.
                if (names.isEmpty()) {
                    ToastU.showShort(this, "没有找到小区");
                }
            } else if (areResult.errcode == -100) {
                CommonData.showLogin(this, sharedPrefUtil);
            } else {
                ToastU.showShort(this, areResult.errmsg);
            }
        }
    }

    @Override
    public void handleMessage(BaseNmActivity activity, Message msg) {
    }
}
