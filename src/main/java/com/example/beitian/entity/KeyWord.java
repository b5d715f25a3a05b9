/*
 * Mutable pair built by the client for the side index bar. line is the list position to scroll to
 * for word.
 */
package com.example.beitian.entity;

/**
 * A letter of the index bar and the list row where it starts.
 */
public class KeyWord {

    private String word;
    private int line;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
