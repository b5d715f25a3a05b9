package com.smarttop.library.bean;

/**
 * Stand-in for the smarttop address selector's County: a region's administrative code and name.
 */
public class County {
    public String code;
    public String name;
}
