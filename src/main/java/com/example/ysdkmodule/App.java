/*
 * Application subclass with no members, so all behaviour comes from JuHeApplication.
 */
package com.example.ysdkmodule;

import com.juhe.juhesdk.app.JuHeApplication;

public class App extends JuHeApplication {

}
