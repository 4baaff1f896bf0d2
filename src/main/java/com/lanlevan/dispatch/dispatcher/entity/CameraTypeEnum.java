/*
 * Kinds of camera a dispatch machine can be, with DispatchMachine_None meaning no camera.
 */
package com.lanlevan.dispatch.dispatcher.entity;

public enum CameraTypeEnum {
    DispatchMachine_None, DispatchMachine_Sphere800, DispatchMachine_SphereS, DispatchMachine_TwinA, DispatchMachine_TwinN, DispatchMachine_Thetas, DispatchMachine_Outs, DispatchMachine_F4Plus, DispatchMachine_Dokicam
}
