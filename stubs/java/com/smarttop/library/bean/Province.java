package com.smarttop.library.bean;

/**
 * Stand-in for the smarttop address selector's Province: a region's administrative code and name.
 */
public class Province {
    public String code;
    public String name;
}
