package com.smarttop.library.bean;

/**
 * Stand-in for the smarttop address selector's Street: a region's administrative code and name.
 */
public class Street {
    public String code;
    public String name;
}
