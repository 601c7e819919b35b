// Stand-in for the MVVM base library that the screens extend (not served by any registry).
package com.svkj.basemvvm.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
