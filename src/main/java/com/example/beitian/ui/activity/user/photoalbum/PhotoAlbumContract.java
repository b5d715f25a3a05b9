/*
 * Declares the album screen's calls in both directions. The view asks the presenter to load,
 * upload and delete photos. The presenter answers with the loaded list, the uploaded image URLs,
 * and a signal that the album was updated.
 */
package com.example.beitian.ui.activity.user.photoalbum;

import com.example.beitian.entity.PhotoEntity;
import com.example.beitian.ui.mvp.BasePresenter;
import com.example.beitian.ui.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumContract {

    interface Presenter extends BasePresenter<PhotoAlbumContract.View> {

        /**
         * Receives the compressed local paths taken from a picker result.
         */
        void upImg(ArrayList<String> imgs);

        /**
         * Receives the URLs that were delivered to the view's imgSuccess.
         */
        void upPhoto(ArrayList<String> imgs);

        void getPhotos();

        void delImg(int id);

    }

    interface View extends BaseView {

        void getPhotos(List<PhotoEntity> photos);

        void imgSuccess(ArrayList<String> urls);

        void upSuccess();

    }
}
