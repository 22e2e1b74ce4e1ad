/*
 * Demo screen that drives JuheSDK end to end: onCreate initialises the SDK before inflating the
 * layout, initView wires the buttons to onClick, and onClick dispatches by view id to login,
 * logout, role data submission, payment or exit. Login and logout swap which controls are visible,
 * so loginBtn shows while logged out and logoutBtn, payBtn and ll_commit show while logged in. The
 * widget fields set in initView are shared by onClick and the login callbacks, and every lifecycle
 * and result override calls super and then forwards the same event to JuheSDK.
 */
package com.example.ysdkmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.juhe.juhesdk.middle.common.Constants;
import com.juhe.juhesdk.middle.data.GameData;
import com.juhe.juhesdk.middle.data.PayInfo;
import com.juhe.juhesdk.sdk.IFlashCallback;
import com.juhe.juhesdk.sdk.JuheSDK;
import com.juhe.juhesdk.sdk.OnLoginCallback;

import java.security.MessageDigest;
import java.util.GregorianCalendar;

import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Buttons handled in onClick; loginBtn and logoutBtn alternate visibility with the login
     * state, and payBtn follows logoutBtn.
     */
    private Button loginBtn, logoutBtn, payBtn, levelBtn, loginDataBtn, createBtn;
    private Button settingBtn,btnExit;
    /**
     * Container made visible on login success and hidden again on either logout path.
     */
    private LinearLayout ll_commit;
    /**
     * Both text views are cleared in initView and on logout, and filled from the login result
     * JSON.
     */
    private TextView uidTextView;
    private TextView usernameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The SDK is initialised before setContentView and receives savedInstanceState; its
        // callbacks only log, so an init failure does not stop the screen from loading.
        JuheSDK.init(this, new IFlashCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("login success",s);
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d("login onFailed",i+"");
            }
        },savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must follow setContentView, since findViewById searches the inflated layout.
        initView();
    }

    /**
     * Each assignment throws if a layout ID points to another widget type, and a missing ID gives
     * null and fails at setOnClickListener.
     */
    private void initView() {
        loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(this);

        logoutBtn = findViewById(R.id.logoutBtn);
        logoutBtn.setOnClickListener(this);

        payBtn = findViewById(R.id.payBtn);
        payBtn.setOnClickListener(this);

        ll_commit = findViewById(R.id.ll_commit);

        levelBtn = findViewById(R.id.levelBtn);
        levelBtn.setOnClickListener(this);

        loginDataBtn = findViewById(R.id.loginDataBtn);
        loginDataBtn.setOnClickListener(this);

        createBtn = findViewById(R.id.createBtn);
        createBtn.setOnClickListener(this);

        settingBtn = findViewById(R.id.settingBtn);
        settingBtn.setOnClickListener(this);

        uidTextView = findViewById(R.id.uidTextView);
        usernameTextView = findViewById(R.id.nameTextView);
        uidTextView.setText("");
        usernameTextView.setText("");

        btnExit = findViewById(R.id.exitGame);
        btnExit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        final GameData gameData;
        // gameData is final yet assigned in three cases, which definite assignment allows because
        // each of those cases assigns it before use and then breaks.
        switch (view.getId()){
            case R.id.createBtn:
                // The same fixed role is built in all three role-data cases, which differ only in
                // the submit type passed at the end.
                gameData = new GameData();
                gameData.setRoleId("1");
                gameData.setRoleName("赵云");
                gameData.setRoleLevel(45);
                // Creation time is in seconds: 1700000000123 ms divided by 1000 with integer
                // division gives 1700000000.
                gameData.setRoleCreateTime(System.currentTimeMillis()/1000);
                gameData.setServerId("1000001");
                gameData.setServerName("三国一区");
                gameData.setBattlePoint(1000);
                gameData.setVipLevel(10);

                // The submit type value tells the SDK which event this data reports, here role
                // creation.
                JuheSDK.submitGameData(gameData, Constants.SUBMIT_TYPE.CREATE.getValue());
                break;
            case R.id.exitGame:
                JuheSDK.exitGame();
                break;
            case R.id.levelBtn:
                gameData = new GameData();
                gameData.setRoleId("1");
                gameData.setRoleName("赵云");
                gameData.setRoleLevel(45);
                gameData.setRoleCreateTime(System.currentTimeMillis()/1000);
                gameData.setServerId("1000001");
                gameData.setServerName("三国一区");
                gameData.setBattlePoint(1000);
                gameData.setVipLevel(10);

                // Same role data as the create case, reported as a level-up.
                JuheSDK.submitGameData(gameData, Constants.SUBMIT_TYPE.LEVELUP.getValue());
                break;
            case R.id.loginBtn:
                JuheSDK.login(MainActivity.this, new OnLoginCallback() {
                    @Override
                    public void onLoginSuccess(String data) {
                        // Controls switch to the logged-in state before parsing, so they change
                        // even if the JSON below is malformed.
                        loginBtn.setVisibility(View.GONE);
                        logoutBtn.setVisibility(View.VISIBLE);
                        payBtn.setVisibility(View.VISIBLE);
                        ll_commit.setVisibility(View.VISIBLE);
                        try{
                            // Both getString calls run before either setText, so if userName or
                            // userId is missing the exception is caught and neither text view is
                            // updated.
                            JSONObject jsonObject = new JSONObject(data);
                            String username =  jsonObject.getString("userName");
                            String uid     =  jsonObject.getString("userId");
                            usernameTextView.setText(username);
                            uidTextView.setText(uid);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoginFailed(int code, String msg) {
                        // The toast shows the SDK's failure code and message; the controls stay in
                        // the logged-out state.
                        Toast.makeText(MainActivity.this,"登录失败,code:"+code+" | msg:"+msg,Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onLogoutSuccess(String data) {
                        // Restores the logged-out state with the same steps the logoutBtn case
                        // runs locally.
                        logoutBtn.setVisibility(View.GONE);
                        loginBtn.setVisibility(View.VISIBLE);
                        payBtn.setVisibility(View.GONE);
                        ll_commit.setVisibility(View.GONE);
                        usernameTextView.setText("");
                        uidTextView.setText("");
                    }

                    @Override
                    public void onHaveNewMessages() {

                    }
                });
                break;
            case R.id.loginDataBtn:
                gameData = new GameData();
                gameData.setRoleId("1");
                gameData.setRoleName("赵云");
                gameData.setRoleLevel(45);
                gameData.setRoleCreateTime(System.currentTimeMillis()/1000);
                gameData.setServerId("1000001");
                gameData.setServerName("三国一区");
                gameData.setBattlePoint(1000);
                gameData.setVipLevel(10);

                // Same role data again, reported as a login event.
                JuheSDK.submitGameData(gameData, Constants.SUBMIT_TYPE.LOGIN.getValue());
                break;
            case R.id.logoutBtn:
                // The UI resets before JuheSDK.logout is called, so it does not wait for the SDK's
                // response.
                logoutBtn.setVisibility(View.GONE);
                loginBtn.setVisibility(View.VISIBLE);
                payBtn.setVisibility(View.GONE);
                ll_commit.setVisibility(View.GONE);
                usernameTextView.setText("");
                uidTextView.setText("");

                JuheSDK.logout();
                break;
            case R.id.payBtn:
                pay();
                break;
        }
    }

    private String createOrderId() {
        // The id depends only on the current millisecond: at 1700000000000 ms the input is
        // abced1700000000000, which md5 turns into 32 hex characters.
        String orderId = "abced"+Long.toString(new GregorianCalendar().getTimeInMillis());
        orderId = md5(orderId);
        return orderId;
    }


    private String md5(String string) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6',        '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            // getBytes uses the platform default charset; the input built by createOrderId is
            // ASCII, so any common charset gives the same bytes.
            byte[] btInput = string.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            // Each digest byte becomes two hex characters, so the 16-byte MD5 digest yields 32.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte digestByte = md[i];
                // The byte is sign-extended to int before the shift, so the 0xf mask is what keeps
                // a single nibble; for 0xA3 the high nibble maps to a and the low one to 3.
                str[k++] = hexDigits[digestByte >>> 4 & 0xf];
                str[k++] = hexDigits[digestByte & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the caller gets null, which pay passes on as the order id.
            return null;
        }
    }

    private void pay(){
        // All fields are fixed test values; only the order id changes from call to call.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(createOrderId());
        payInfo.setAmount("1");
        payInfo.setProductId("com.mlbb.zuanshi6");
        payInfo.setProductName("test0001");
        payInfo.setServerId("1");
        payInfo.setServerName("测试服1");
        payInfo.setRoleId("1");
        payInfo.setRoleName("测试1");
        payInfo.setRoleLevel(10);
        payInfo.setExtraParam("");

        // The payment result is only logged; the screen does not change on success or failure.
        JuheSDK.pay(MainActivity.this, payInfo, new IFlashCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("success",s);
            }

            @Override
            public void onFailed(int i, String s) {
                Log.d("onFailed",i+s);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override runs the Activity behaviour first, then forwards the same event
        // to the SDK with this activity.
        JuheSDK.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        JuheSDK.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        JuheSDK.onDestroy(this);
    }
    @Override
    protected void onStop() {
        super.onStop();

        JuheSDK.onStop(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, which by default finishes the activity, and only then does the SDK see
        // the back press.
        JuheSDK.onBackPressed(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code, result code and intent are forwarded to the SDK unchanged.
        JuheSDK.onActivityResult(this, requestCode, resultCode, data);
    }

}
