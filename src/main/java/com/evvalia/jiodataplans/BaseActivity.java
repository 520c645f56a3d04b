/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.evvalia.jiodataplans;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
