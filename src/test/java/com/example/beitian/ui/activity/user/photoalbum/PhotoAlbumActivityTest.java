/*
 * Checks the photo album. Photos are added through the picker and the camera item of the add menu,
 * counted, opened in the image viewer and deleted. Another user sees the owner's photos on the
 * profile, and the add button vanishes at twenty photos. openAlbum navigates through ARouter and
 * wraps the started screen, and add drives the menu and answers the picker. row lays the list out
 * so rows exist, and insert puts photos on the server through the app's Api before the screen
 * opens.
 */
package com.example.beitian.ui.activity.user.photoalbum;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.Screens;
import com.example.beitian.api.Api;
import com.example.beitian.api.ApiCallback;
import com.example.beitian.entity.AddressListResp;
import com.example.beitian.entity.HttpEntity;
import com.example.beitian.entity.UserVO;
import com.example.beitian.ui.activity.imagepager.ImagePagerActivity;
import com.example.beitian.ui.activity.usermessage.UsermessageActivity;
import com.example.beitian.utils.UserUtil;
import com.example.commen.ARouteConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.example.beitian.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumActivityTest {

    /**
     * A fresh folder for each test holds the picture files whose directory is handed over in
     * picture.dir.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * picture.dir is a JVM-wide system property, so it is cleared after each test and no later
     * test sees the path.
     */
    @After
    public void noPictures() {
        System.clearProperty("picture.dir");
    }

    private static PhotoAlbumActivity openAlbum() throws InterruptedException {
        ARouter.getInstance().build(ARouteConfig.getPhotoAlbum()).navigation();
        return Screens.open(PhotoAlbumActivity.class);
    }

    /** Taps "add", picks the menu's item; answers the picker's request and returns it. */
    private static Intent add(PhotoAlbumActivity album, int item) throws InterruptedException {
        album.findViewById(R.id.add).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ((ViewGroup) menu.findViewById(R.id.menu_list)).getChildAt(item).performClick();
        return Screens.answerPicker(album);
    }

    private static View row(PhotoAlbumActivity album, int position) {
        // RecyclerView creates no child views until it is measured and laid out, so without these
        // two calls getChildAt would return null.
        RecyclerView list = album.findViewById(R.id.photos);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    private static void insert(int count) throws InterruptedException {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only the number of URLs matters to the tests that call this.
            photos.add("https://api.backend.example/1.01/files/p" + i + ".png");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUserId());
        map.put("photo", photos);
        boolean[] done = new boolean[1];
        Api.insertPhotos(RuntimeEnvironment.getApplication(), map, new ApiCallback<AddressListResp>() {
            @Override
            public void onSuccess(AddressListResp result, HttpEntity<AddressListResp> httpEntity) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // The callback only flips done, so the loop idles up to 250 rounds and the assertion fails
        // if the server never answered.
        for (int i = 0; i < 250 && !done[0]; i++) {
            Screens.idle();
        }
        assertTrue(done[0]);
    }

    @Test
    public void photosAddedFromAlbumAndCameraShowForOthersAndCanBeViewedAndDeleted() throws Exception {
        File pictures = folder.newFolder();
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{1});
        Files.write(new File(pictures, "b.png").toPath(), new byte[]{2});
        System.setProperty("picture.dir", pictures.getPath());
        UserVO owner = Screens.signUp("13120000021", "相册甲");
        PhotoAlbumActivity album = openAlbum();
        assertEquals("0", text(album, R.id.photo_num));

        // Item 0 returns both files in the folder, a.png and b.png, giving 2; item 1 adds one
        // more, giving 3.
        add(album, 0);
        assertEquals("2", text(album, R.id.photo_num));
        add(album, 1);
        assertEquals("3", text(album, R.id.photo_num));

        row(album, 1).performClick();
        Intent viewer = Screens.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("position", -1));
        // The viewer gets all photos in one string joined by -2301-, plus the tapped index, so
        // there are 3 parts and position 1.
        assertEquals(3, viewer.getStringExtra("imgs").split("-2301-").length);

        row(album, 0).findViewById(R.id.del).performClick();
        Screens.idle();
        assertEquals("2", text(album, R.id.photo_num));

        Screens.signUp("13120000022", "相册乙");
        ARouter.getInstance().build(ARouteConfig.getUserMessage(owner.getUserid())).navigation();
        UsermessageActivity profile = Screens.open(UsermessageActivity.class);
        RecyclerView photos = profile.findViewById(R.id.rv_user);
        // After one deletion the owner has 2 photos, and a second user opening the owner's profile
        // sees those same 2.
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 4000);
        photos.getChildAt(1).performClick();
        Intent opened = Screens.nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
    }

    @Test
    public void theAlbumHoldsAtMostTwentyPhotos() throws Exception {
        Screens.signUp("13120000023", "相册丙");
        insert(15);
        PhotoAlbumActivity album = openAlbum();
        // With 15 stored photos, the picker may return at most 20 minus 15 = 5 more.
        assertEquals(5, add(album, 0).getIntExtra("maxSelectNum", 0));

        insert(5);
        album = openAlbum();
        assertEquals("20", text(album, R.id.photo_num));
        assertEquals(View.GONE, album.findViewById(R.id.add).getVisibility());
    }
}
