/*
 * Signs up a user, then loads every route of the youduo group and builds an ARouter postcard for
 * each one, with the shared extras plus one value per typed parameter. After navigation it checks
 * that the started intent's class matches the route's destination and is declared in the manifest.
 * It then runs that activity through setup and teardown and drains any screens it started, so the
 * next route reads only its own intent.
 */
package com.example.beitian;

import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.TypeKind;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$youduo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the route table: each route, navigated through ARouter with its typed extras, opens its
 * screen, which starts and closes without a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void everyRouteOpensItsScreen() throws Exception {
        // Registers and stores a user with a completed profile first, so every route runs with a
        // stored user that has an id and token.
        Screens.signUp("13900000010", "小李");
        // TreeMap orders the routes by path, so the run order and the printed log are the same on
        // every run.
        Map<String, RouteMeta> routes = new TreeMap<>();
        new ARouter$$Group$$youduo().loadInto(routes);
        for (RouteMeta meta : routes.values()) {
            System.out.println("Route " + meta.getPath());
            // Beside the route's typed extras, the ones that screens read from the intent directly.
            Postcard postcard = ARouter.getInstance().build(meta.getPath())
                    .withString("imgs", "https://api.backend.example/1.01/files/a.png")
                    .withString("location", "{\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"东城区\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}")
                    .withString("freezeOrangeNum", "0")
                    .withString("exchangeNum", "100");
            // Routes without typed parameters have a null map; substituting an empty one keeps the
            // loop uniform.
            Map<String, Integer> params = meta.getParamsType() == null ? new TreeMap<>() : meta.getParamsType();
            for (Map.Entry<String, Integer> param : params.entrySet()) {
                String key = param.getKey();
                // ARouter stores each parameter type as a TypeKind ordinal; kinds not listed here,
                // such as strings or objects, get the string "1".
                switch (TypeKind.values()[param.getValue()]) {
                    case BOOLEAN: postcard.withBoolean(key, true); break;
                    case INT: postcard.withInt(key, 1); break;
                    case LONG: postcard.withLong(key, 1L); break;
                    case DOUBLE: postcard.withDouble(key, 1.0); break;
                    case FLOAT: postcard.withFloat(key, 1f); break;
                    default: postcard.withString(key, "1"); break;
                }
            }
            postcard.navigation(RuntimeEnvironment.getApplication());
            Intent intent = Screens.nextStarted();
            assertEquals(meta.getPath(), meta.getDestination().getName(), intent.getComponent().getClassName());
            // resolveActivity returns null when the activity is missing from the manifest, which a
            // real device would refuse to start.
            assertNotNull(meta.getPath() + " is declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
            ActivityController<?> screen = Robolectric.buildActivity(meta.getDestination().asSubclass(android.app.Activity.class), intent).setup();
            Screens.idle();
            screen.pause().stop().destroy();
            // Screens this one opened in turn (the home map opens its first-run tips).
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
        }
    }
}
