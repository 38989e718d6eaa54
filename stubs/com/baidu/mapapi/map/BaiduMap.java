// Map stand-in for the Baidu map SDK (not rebuilt): the type only; no map is drawn.
package com.baidu.mapapi.map;

public class BaiduMap {
}
