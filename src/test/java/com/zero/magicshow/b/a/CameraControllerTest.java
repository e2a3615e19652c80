/*
 * Drives CameraController end to end under Robolectric, with two fake lenses and shadows that play
 * the camera device and the capture session. Device gives every request the full sensor crop
 * region. Session records the last repeating and single requests and, for a capture, draws one
 * frame on each target and then reports completion through the handler it was given. Since that
 * work is posted, the test idles the controller's CameraThread after each step before checking
 * sizes, focus triggers, frames and the lens switch.
 */
package com.zero.magicshow.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import com.zero.magicshow.a.b.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraControllerTest.Device.class, CameraControllerTest.Session.class})
public class CameraControllerTest {
    // Full 4032×3024 sensor area, matching the largest YUV size in lens.
    private static final Rect SENSOR = new Rect(0, 0, 4032, 3024);

    /** Plays the device: its requests carry the sensor's crop region, as a real device's defaults do. */
    @Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
    public static class Device extends ShadowCameraDeviceImpl {
        @Implementation
        @Override
        protected CaptureRequest.Builder createCaptureRequest(int template) {
            CaptureRequest.Builder builder = super.createCaptureRequest(template);
            // Every request the controller builds therefore starts cropped to the whole sensor.
            builder.set(CaptureRequest.SCALER_CROP_REGION, SENSOR);
            return builder;
        }
    }

    /** Plays the device: it keeps the repeating request; a capture draws a frame on each target surface, then completes. */
    @Implements(value = CameraCaptureSessionImpl.class, isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        /**
         * Static so the test can read the last requests the controller sent after each step.
         */
        static CaptureRequest repeating;
        static CaptureRequest captured;
        /**
         * The real session this shadow is attached to, reported back in onCaptureCompleted.
         */
        @RealObject
        private CameraCaptureSessionImpl session;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            repeating = request;
            return 1;
        }

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            captured = request;
            // Posting keeps the frame and the completion off the caller's stack; they run only
            // when that handler's looper is idled.
            handler.post(() -> {
                for (Surface target : request.getTargets()) {
                    // Locking and posting a canvas queues one undrawn frame on the surface; for an
                    // ImageReader target, this is what reaches the test's listener.
                    Canvas canvas = target.lockCanvas(null);
                    target.unlockCanvasAndPost(canvas);
                }
                if (callback != null) {
                    callback.onCaptureCompleted(session, request, null);
                }
            });
            return 1;
        }
    }

    // Builds a lens with the given facing and sensor orientation, a 4× digital zoom limit, three
    // YUV_420_888 sizes (one 4:3, two 16:9) and three sizes added without a format.
    private static CameraCharacteristics lens(int facing, int orientation) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(4032, 3024))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(3840, 2160))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1920, 1080))
                .addOutputSize(new Size(1440, 1080))
                .addOutputSize(new Size(2560, 1440))
                .addOutputSize(new Size(1280, 720))
                .build());
        return characteristics;
    }

    /** Waits until the controller's CameraThread has run all it was given. */
    private static void idleCameraThread() {
        // Finds the thread by name among all live threads and runs its looper's queue; if none is
        // alive yet, nothing runs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("CameraThread")) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
    }

    @Test
    public void previewsFocusesTakesAPictureAndSwitchesLens() {
        CameraManager manager = (CameraManager) AppContext.context.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" faces back with orientation 90; camera "1" faces front with 270.
        shadowOf(manager).addCamera("0", lens(CameraCharacteristics.LENS_FACING_BACK, 90));
        shadowOf(manager).addCamera("1", lens(CameraCharacteristics.LENS_FACING_FRONT, 270));
        List<Size> frames = new ArrayList<>();
        // Closing each image at once hands its buffer back to the reader; the list keeps only the
        // sizes.
        ImageReader.OnImageAvailableListener listener = reader -> {
            try (Image image = reader.acquireNextImage()) {
                frames.add(new Size(image.getWidth(), image.getHeight()));
            }
        };
        CameraController controller = new CameraController();

        // 16 / 9f is float division, about 1.78; preview setup precedes openCamera.
        controller.startPreview(new SurfaceTexture(0), 1920, 1080, 16 / 9f, true, listener);
        controller.openCamera();
        idleCameraThread();
        CameraInfo info = controller.getInfo();
        // Expected for the back lens: its 90° orientation, the 1920×1080 YUV size for pictures,
        // and 1280×720 from the format-less sizes for preview.
        assertEquals(90, info.orientation);
        assertEquals(1920, info.pictureWidth);
        assertEquals(1080, info.pictureHeight);
        assertEquals(1280, info.previewWidth);
        assertEquals(720, info.previewHeight);
        List<Surface> preview = new ArrayList<>(Session.repeating.getTargets());

        boolean[] focused = {false};
        // The callback must fire once the focus capture completes, which the Session shadow
        // reports after the thread is idled.
        controller.focusAtPoint(540, 960, () -> focused[0] = true);
        idleCameraThread();
        assertTrue(focused[0]);
        assertEquals((Integer) CaptureRequest.CONTROL_AF_TRIGGER_START, Session.captured.get(CaptureRequest.CONTROL_AF_TRIGGER));
        // the triggers go out once; the preview's frames don't repeat them
        assertTrue(controller.setFlash(true));
        // Session.repeating holds the last request given to setRepeatingRequest, read after
        // setFlash; 1 is the value of CONTROL_AE_PRECAPTURE_TRIGGER_START.
        assertNotEquals((Integer) CaptureRequest.CONTROL_AF_TRIGGER_START, Session.repeating.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertNotEquals((Integer) 1, Session.repeating.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));

        controller.takePicture();
        idleCameraThread();
        // Exactly one frame, at the picture size, reached the listener.
        assertEquals(List.of(new Size(1920, 1080)), frames);
        // after a picture the preview still goes to the preview surface alone
        assertFalse(controller.setFlash(false));
        assertEquals(preview, new ArrayList<>(Session.repeating.getTargets()));

        // The CameraInfo fetched earlier is checked again, so the controller is expected to update
        // that same object on the switch.
        controller.switchCamera();
        controller.openCamera();
        idleCameraThread();
        assertTrue(info.isFront);
        assertEquals(270, info.orientation);
        // The test expects setFlash to return false on the front lens.
        assertFalse(controller.setFlash(true));

        // Once closed, a picture request yields no frame, so the count stays at 1.
        controller.closeCamera();
        controller.takePicture();
        idleCameraThread();
        assertEquals(1, frames.size());
    }

    @Test
    public void withNoCameraItSaysSoAndOpensNothing() {
        // With no camera added, startPreview shows the toast, and later opening and capturing must
        // deliver nothing; the listener collects readers, so the list stays empty.
        CameraController controller = new CameraController();
        List<ImageReader> frames = new ArrayList<>();
        controller.startPreview(new SurfaceTexture(0), 1920, 1080, 16 / 9f, true, frames::add);
        assertEquals("没有可用相机", ShadowToast.getTextOfLatestToast());
        controller.openCamera();
        idleCameraThread();
        controller.takePicture();
        idleCameraThread();
        assertTrue(frames.isEmpty());
    }
}
