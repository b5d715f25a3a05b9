/*
 * Video item for the news feed, serializable with Java serialization: ids, titles, cover, video
 * URLs at three qualities, counters, star ratings, the user's collect, star and like flags, a
 * subtitle file, and the playback values is_playing and current_progress. Every field is public
 * and also has a getter and setter, so both paths read and write the same value. No
 * serialVersionUID is declared, so the runtime computes one from the shape of the class.
 */
package com.example.beitian.entity;

import java.io.Serializable;

/**
 * Description:
 * 资讯-视频的实体
 */
public class VIDEO implements Serializable {
    public String id;//主键Id
    public String title;//标题
    public String subtitle;//副标题
    public String created_at;//创建时间
    public String photo;//封面
    /**
     * The three URL fields are independent; nothing here picks between the original, SD and HD
     * versions.
     */
    public String video_url;//视频原版本url（仅在服务端转码完成时有意义）
    public String video_url_sd;//视频标清版本url（仅在服务端转码完成时有意义）
    public String video_url_hd;//视频高清版本url（仅在服务端转码完成时有意义）
    /**
     * Duration is kept as a String, so it needs parsing before any arithmetic.
     */
    public String video_time;//视频长度, 秒
    /**
     * Returned as stored; this class gives it no meaning.
     */
    public String dataflow;
    public long play_count;//视频播放量
    public long star_count;//视频星星数量
    /**
     * Counters are long and default to 0 when absent.
     */
    public long comment_count;
    public long collect_count;
    public long share_count;//分享数量
    public long like_count;//点赞数量
    /**
     * Stars are doubles, so fractional values such as 3.5 fit.
     */
    public double my_star;//我的星个数
    public double star;//星个数
    /**
     * Three booleans in one declaration; each has its own getter that keeps the is_ prefix, as
     * isIs_collect, isIs_star and isIs_like.
     */
    public boolean is_collect,is_star,is_like;//！！！是否已收藏；是否已星级；是否已点赞
    public String srt;//视频字幕文件
    /**
     * The field and its getter share the name isCheck, while the setter is setCheck; Java keeps
     * field and method names apart, so both compile.
     */
    public boolean isCheck;
    public String watch_at;

    public int record;//历史记录长度
    /**
     * The explicit initial values match the defaults: false and 0.
     */
    public boolean is_playing = false;//视频是否在播放
    /**
     * Stored as an int; this class does not fix its unit.
     */
    public int current_progress = 0;



    public boolean isIs_playing() {
        return is_playing;
    }

    public void setIs_playing(boolean is_playing) {
        this.is_playing = is_playing;
    }

    public int getCurrent_progress() {
        return current_progress;
    }

    public void setCurrent_progress(int current_progress) {
        this.current_progress = current_progress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url_sd() {
        return video_url_sd;
    }

    public void setVideo_url_sd(String video_url_sd) {
        this.video_url_sd = video_url_sd;
    }

    public String getVideo_url_hd() {
        return video_url_hd;
    }

    public void setVideo_url_hd(String video_url_hd) {
        this.video_url_hd = video_url_hd;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getDataflow() {
        return dataflow;
    }

    public void setDataflow(String dataflow) {
        this.dataflow = dataflow;
    }

    public long getPlay_count() {
        return play_count;
    }

    public void setPlay_count(long play_count) {
        this.play_count = play_count;
    }

    public long getStar_count() {
        return star_count;
    }

    public void setStar_count(long star_count) {
        this.star_count = star_count;
    }

    public long getComment_count() {
        return comment_count;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public long getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(long collect_count) {
        this.collect_count = collect_count;
    }

    public long getShare_count() {
        return share_count;
    }

    public void setShare_count(long share_count) {
        this.share_count = share_count;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public double getMy_star() {
        return my_star;
    }

    public void setMy_star(double my_star) {
        this.my_star = my_star;
    }

    /**
     * star and my_star are separate; setting one leaves the other unchanged.
     */
    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getSrt() {
        return srt;
    }

    public void setSrt(String srt) {
        this.srt = srt;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, so the assignment needs no this prefix.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getWatch_at() {
        return watch_at;
    }

    public void setWatch_at(String watch_at) {
        this.watch_at = watch_at;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }
}
