package com.example.beitian.base;

import java.io.Serializable;

/**
 * data model基类
 *
 */

public interface BaseModel extends Serializable {


}
