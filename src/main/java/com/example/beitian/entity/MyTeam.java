/*
 * Holds the teams a user owns and the teams they joined; the getters return the stored lists
 * themselves, which are null until set.
 */
package com.example.beitian.entity;

import java.util.ArrayList;

public class MyTeam {
    ArrayList<TeamVo> OwnTeam;
    ArrayList<TeamVo> JoinTeam;

    public ArrayList<TeamVo> getOwnTeam() {
        return OwnTeam;
    }

    public void setOwnTeam(ArrayList<TeamVo> ownTeam) {
        OwnTeam = ownTeam;
    }

    public ArrayList<TeamVo> getJoinTeam() {
        return JoinTeam;
    }

    public void setJoinTeam(ArrayList<TeamVo> joinTeam) {
        JoinTeam = joinTeam;
    }
}
