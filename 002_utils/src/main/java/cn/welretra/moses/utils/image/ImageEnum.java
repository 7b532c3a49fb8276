/*
 * Image types listed as lowercase constants, so name() yields png or jpg.
 */
package cn.welretra.moses.utils.image;

/**
 * 目前支持的图片类型
 */
public enum ImageEnum {
    png, jpg
}
