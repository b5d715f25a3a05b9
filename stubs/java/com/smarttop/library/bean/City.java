package com.smarttop.library.bean;

/**
 * Stand-in for the smarttop address selector's City: a region's administrative code and name.
 */
public class City {
    public String code;
    public String name;
}
