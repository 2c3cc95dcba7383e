package com.oppo.mobad.biz.ui.click;

/** The part of an ad's view that a click landed on. */
public enum ClickArea {
    ALL, BACKGROUND, CONTENT, IMAGE, PICTURE, VIDEO, BUTTON, AREA_LAYOUT, AREA_DESCRIPTION,
    AREA_BUTTON, OPP_LOGO
}
