/*
 * Every clustering pass runs on one path. assignClusters queues a pass on a single worker thread;
 * group buckets mPoints by screen distance; the renderer's drawables are rasterized on that thread
 * too; and show swaps the markers on the main thread. Cluster state belongs to the main thread,
 * while the renderer is handed across threads through a volatile field. Nothing here listens to
 * camera moves, so clusters are recomputed only at construction and when a renderer is set.
 */
package com.example.beitian.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.beitian.entity.HomeMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows HomeMarkers on an AMap grouped into clusters: markers whose screen positions lie within
 * clusterRadius pixels of a cluster's first marker join that cluster, and each cluster becomes one
 * map marker at its first marker's position. Grouping and icons (ClusterRender may block, e.g. on
 * Glide) run on a worker thread; the map markers are added on the main thread. The overlay takes
 * the map's marker clicks: a cluster marker goes to ClusterClickListener.onClick(marker, items),
 * any other marker to onClick(marker).
 */
public class ClusterOverlay implements AMap.OnMarkerClickListener {

    private final AMap mAMap;
    private final List<HomeMarker> mPoints;
    /**
     * Measured in screen pixels. A point joins a cluster only when it is strictly closer than this
     * to the cluster's first point.
     */
    private final int mClusterRadius;
    private volatile ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;

    /**
     * A single thread runs passes one at a time, in the order they were queued.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** True while a clustering pass is queued and not started, so requests in between share it. */
    private final AtomicBoolean mPending = new AtomicBoolean();

    /** Main thread only: the shown cluster markers and, by marker id, what each one groups. */
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Map<String, List<HomeMarker>> mClusters = new HashMap<>();
    /**
     * Set by onDestroy and checked by show, so a result already posted to the main thread adds no
     * markers after destruction.
     */
    private boolean mDestroyed;

    public ClusterOverlay(AMap amap, List<HomeMarker> points, int clusterRadius, Context context) {
        mAMap = amap;
        mPoints = points;
        mClusterRadius = clusterRadius;
        // This replaces any marker click listener the map had, so every marker tap on the map
        // reaches onMarkerClick.
        mAMap.setOnMarkerClickListener(this);
        // The first pass runs before any renderer is set, so its markers keep the default icon
        // until a later pass replaces them.
        assignClusters();
    }

    /** Icons are made by the renderer; setting one redraws the clusters with it. */
    public void setClusterRenderer(ClusterRender render) {
        mClusterRender = render;
        // The worker reads the volatile field only when a pass starts, so a pass that is already
        // queued also picks up this renderer.
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        mClusterClickListener = listener;
    }

    /** Call on the main thread. */
    public void onDestroy() {
        mDestroyed = true;
        // shutdownNow interrupts a running pass and drops queued ones; a later assignClusters call
        // would make execute throw RejectedExecutionException.
        mWorker.shutdownNow();
        removeMarkers();
    }

    private void assignClusters() {
        // A queued pass has not read anything yet, so dropping this request still leaves that pass
        // to see the current points and renderer.
        if (!mPending.compareAndSet(false, true)) {
            return;
        }
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before any work, so a request that arrives during this pass
                // queues a fresh pass instead of being lost.
                mPending.set(false);
                final List<List<HomeMarker>> clusters = group();
                final List<BitmapDescriptor> icons = new ArrayList<>();
                ClusterRender render = mClusterRender;
                for (List<HomeMarker> cluster : clusters) {
                    // icons stays index-aligned with clusters, and a null entry makes show fall
                    // back to the default icon.
                    icons.add(render == null ? null : icon(render.getDrawAble(cluster.size(), cluster)));
                }
                // Markers may be changed only on the main thread, so the finished lists are posted
                // there.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(clusters, icons);
                    }
                });
            }
        });
    }

    private List<List<HomeMarker>> group() {
        Projection projection = mAMap.getProjection();
        List<List<HomeMarker>> clusters = new ArrayList<>();
        List<Point> centres = new ArrayList<>();
        // Grouping is greedy and first-fit in list order, and each cluster's centre stays at its
        // first point. With radius 100 and points at (0,0), (60,80) and (30,40): the second point
        // is exactly 100 away, not under, so it starts a second cluster. The third point is 50
        // from (0,0) and joins the first cluster, even though it is also 50 from (60,80).
        for (HomeMarker point : mPoints) {
            Point at = projection.toScreenLocation(point.getPosition());
            List<HomeMarker> joined = null;
            for (int i = 0; i < centres.size(); i++) {
                Point centre = centres.get(i);
                if (Math.hypot(at.x - centre.x, at.y - centre.y) < mClusterRadius) {
                    joined = clusters.get(i);
                    break;
                }
            }
            if (joined == null) {
                joined = new ArrayList<>();
                clusters.add(joined);
                centres.add(at);
            }
            joined.add(point);
        }
        return clusters;
    }

    private static BitmapDescriptor icon(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A drawable without an intrinsic size reports -1, so each side is clamped to at least 1
        // pixel, because createBitmap rejects sizes of zero or less.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bounds start empty, so they are set to the bitmap size before drawing, or nothing would
        // be painted.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void show(List<List<HomeMarker>> clusters, List<BitmapDescriptor> icons) {
        if (mDestroyed) {
            return;
        }
        // Each pass fully replaces the previous markers and the id map rather than comparing them.
        removeMarkers();
        for (int i = 0; i < clusters.size(); i++) {
            List<HomeMarker> cluster = clusters.get(i);
            MarkerOptions options = new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(cluster.get(0).getPosition());
            if (icons.get(i) != null) {
                options.icon(icons.get(i));
            }
            Marker marker = mAMap.addMarker(options);
            mMarkers.add(marker);
            mClusters.put(marker.getId(), cluster);
        }
    }

    private void removeMarkers() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        // Clearing the map as well means the ids of removed markers no longer match in
        // onMarkerClick.
        mClusters.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mClusterClickListener != null) {
            List<HomeMarker> cluster = mClusters.get(marker.getId());
            if (cluster != null) {
                mClusterClickListener.onClick(marker, cluster);
            } else {
                mClusterClickListener.onClick(marker);
            }
        }
        // Returning true tells the map the tap is handled, even when no listener is set, so the
        // map's default marker click behaviour never runs.
        return true;
    }
}
