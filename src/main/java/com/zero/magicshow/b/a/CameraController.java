/*
 * Drives a camera2 preview and still capture for one lens at a time, with tap-to-focus, torch
 * flash and lens switching. Calls must come in order: startPreview closes any open camera, stores
 * the texture and listener, starts the background thread and runs setupCamera, which picks the
 * lens, the sizes and the ImageReader; then openCamera. Its onOpened runs configurePreview, which
 * builds requestBuilder and creates a session over both the preview surface and the reader, and
 * onConfigured stores that session and starts the repeating preview. requestBuilder is the shared
 * preview request that focusAtPoint and setFlash edit and resend, while takePicture builds its
 * own. Once cameraAvailable is cleared, openCamera, switchCamera, focusAtPoint, setFlash and
 * takePicture return early, and nothing in this class sets it back.
 */
package com.zero.magicshow.b.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zero.magicshow.a.b.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CameraController {

    private static final String TAG = "a";

    /**
     * Runs when a focusAtPoint request ends, whether it succeeded, failed or was skipped. When it
     * comes from the capture result, it runs on the background camera thread.
     */
    public interface FocusCallback {
        void onFinished();
    }

    /**
     * Holds sizes and sensor orientation. setupCamera fills it, calculateFocusRect and takePicture
     * read it, and getInfo hands the same object to callers.
     */
    private final CameraInfo settings = new CameraInfo();
    private CameraManager cameraManager;
    private String cameraId;
    private SurfaceTexture surfaceTexture;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder requestBuilder;
    private Surface previewSurface;
    private ImageReader.OnImageAvailableListener imageListener;
    private ImageReader imageReader;
    private Handler backgroundHandler;
    private CameraCharacteristics characteristics;

    /**
     * Starts true and is only ever set to false here: when no camera exists, when setupCamera
     * throws, when a preview frame fails, or when session configuration fails.
     */
    private boolean cameraAvailable = true;

    /**
     * Gate checked by takePicture. Each completed preview frame sets it true again.
     */
    private boolean previewReady = true;

    /**
     * Result callback for the repeating preview request, delivered on backgroundHandler.
     */
    private final CameraCaptureSession.CaptureCallback previewCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            previewReady = true;
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            // One failed preview frame is enough to disable the guarded actions from here on.
            cameraAvailable = false;
            Log.i(TAG, "开启预览失败-onCaptureFailed");
        }

    };

    /**
     * setFlash refuses flash on the front lens.
     */
    private int lensFacing = CameraCharacteristics.LENS_FACING_BACK;

    /**
     * Started by the first startPreview only, because of the isAlive check. Its looper backs
     * backgroundHandler for camera, session and reader callbacks.
     */
    private final HandlerThread cameraThread = new HandlerThread("CameraThread");

    /**
     * Is 1 before the first open error. That error raises it to 2 and retries on the other lens;
     * every later error raises it again and only shows a toast.
     */
    private int openRetryCount = 1;

    /**
     * Called from onOpened. It builds a fresh preview builder each time, so flash and focus
     * changes from an earlier session are dropped. Its settings match setFlash(false) plus
     * continuous focus. The Surface wraps the texture sized in setupCamera. Errors are only
     * printed and leave no session.
     */
    @SuppressLint("Recycle")
    private void configurePreview(CameraDevice cameraDevice) {
        try {
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewSurface = new Surface(surfaceTexture);
            requestBuilder.addTarget(previewSurface);
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
            requestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            createCaptureSession(cameraDevice, previewSurface);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Registers the preview surface and the ImageReader surface together, so takePicture can
     * target the reader within the same session. imageReader must already be built by setupCamera,
     * or getSurface throws. captureSession is set only in onConfigured, which then starts the
     * repeating request.
     */
    private void createCaptureSession(CameraDevice device, Surface surface) throws CameraAccessException {
        CameraCaptureSession.StateCallback stateCallback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                cameraAvailable = false;
                Log.i(TAG, "开启预览失败-onConfigureFailed");
            }

            @Override
            public void onConfigured(@NonNull CameraCaptureSession session) {
                captureSession = session;
                updateRepeatingRequest();
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Log.i(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.P");
            List<OutputConfiguration> outputConfigurations = new ArrayList<>();
            outputConfigurations.add(new OutputConfiguration(surface));
            outputConfigurations.add(new OutputConfiguration(imageReader.getSurface()));
            SessionConfiguration sessionConfiguration = new SessionConfiguration(
                    SessionConfiguration.SESSION_REGULAR,
                    outputConfigurations, new Executor() {
                @Override
                public void execute(Runnable command) {
                    command.run();
                }
            }, stateCallback
            );
            device.createCaptureSession(sessionConfiguration);
        } else {
            Log.i(TAG, "Build.VERSION.SDK_INT < Build.VERSION_CODES.P");
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(surface);
            surfaces.add(imageReader.getSurface());
            // Before API 28, the session callbacks go to backgroundHandler instead.
            device.createCaptureSession(surfaces, stateCallback, backgroundHandler);
        }
    }

    /**
     * Keeps sizes whose width/height is within 0.1 of settings.ratio. The first match is the
     * starting pick. A later match replaces it only if it is at least screenWidth wide and
     * narrower than the current pick. Example: ratio 1.78, screenWidth 1080, sizes 1920x1080,
     * 1280x720, 640x360, 1440x1080. 1920x1080 starts, 1280x720 replaces it, 640x360 is under 1080
     * wide, and 1440x1080 (1.33) is off ratio, so the result is 1280x720. With no match at all,
     * the screen size is returned.
     */
    private Size chooseSize(Size[] sizes) {
        Size bestSize = null;
        ArrayList<Size> properSizes = new ArrayList<>();
        for (Size size : sizes) {
            float sizeRatio = size.getWidth() * 1.0f / size.getHeight();
            Log.i(TAG, "Size: " + size.getWidth() + ", " + size.getHeight() + ", " + sizeRatio);
            if (Math.abs(sizeRatio - settings.ratio) < 0.1) {
                properSizes.add(size);
                if (bestSize == null) {
                    bestSize = size;
                } else {
                    if (size.getWidth() >= settings.screenWidth) {
                        if (bestSize.getWidth() > size.getWidth()) {
                            bestSize = size;
                        }
                    }
                }
            }
        }
        if (bestSize == null) {
            if (properSizes.isEmpty()) {
                bestSize = new Size(settings.screenWidth, settings.screenHeight);
            } else {
                bestSize = properSizes.get(0);
            }
        }
        return bestSize;
    }

    /**
     * Scales the touch from screen pixels to preview pixels, swapping the preview sides for a 90
     * or 270 degree sensor, then shifts x by half of (crop height minus preview height). The
     * square side is 10 dp, rounded. Example: preview 1280x720 at 90 degrees becomes 720x1280; on
     * a 1080x1920 screen at density 3, a touch at (540, 960) gives x 360 and y 640. A crop height
     * of 1080 adds -100, so x is 260, and the result is Rect(640, 260, 670, 290). Any exception
     * yields null.
     */
    private Rect calculateFocusRect(float touchX, float touchY) {
        Rect focusRect = null;
        try {
            DisplayMetrics displayMetrics = AppContext.context.getResources()
                    .getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            int previewWidth;
            int previewHeight;
            if ((settings.orientation == 90)
                    || (settings.orientation == 270)) {
                previewWidth = settings.previewHeight;
                previewHeight = settings.previewWidth;
            } else {
                previewWidth = settings.previewWidth;
                previewHeight = settings.previewHeight;
            }
            float x = previewWidth * 1.0F / screenWidth * touchX;
            float y = previewHeight * 1.0F / screenHeight * touchY;
            x += (requestBuilder.get(CaptureRequest.SCALER_CROP_REGION)
                    .height() - previewHeight) / 2.0F;
            // the sensor is rotated, so the touch y gives the left edge and x the top edge
            focusRect = new Rect(
                    (int) y,
                    (int) x,
                    (int) (y + (int) (10.0F * displayMetrics.density + 0.5F)),
                    (int) (x + (int) (10.0F * displayMetrics.density + 0.5F)));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return focusRect;
    }

    /**
     * Resends requestBuilder's current state as the repeating preview, so callers change the
     * builder first. It needs captureSession; before onConfigured the resulting exception is
     * caught and only printed.
     */
    private void updateRepeatingRequest() {
        try {
            captureSession.setRepeatingRequest(this.requestBuilder.build(), previewCallback,
                    this.backgroundHandler);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Each early exit still calls onFinished, so a waiting caller is always released. Afterwards
     * the preview keeps AF mode AUTO with these AF and AE regions, and setFlash resends them,
     * until configurePreview builds a new builder.
     */
    public void focusAtPoint(float x, float y, final FocusCallback callback) {
        if (!cameraAvailable) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        final Rect focusRect = calculateFocusRect(x, y);
        if (focusRect == null) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        try {
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
            requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX)});
            requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, MeteringRectangle.METERING_WEIGHT_MAX)});
            // The repeating request takes the regions first. The AF trigger and the AE precapture
            // trigger then go out once in a single capture whose result ends the focus, and are set
            // back to idle so that later repeating requests don't repeat them.
            updateRepeatingRequest();
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // This result callback runs on backgroundHandler, not on the caller's thread.
            captureSession.capture(requestBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                @Override
                public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                    super.onCaptureCompleted(session, request, result);
                    if (callback != null) {
                        callback.onFinished();
                    }
                }

                @Override
                public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
                    super.onCaptureFailed(session, request, failure);
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }, backgroundHandler);
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    /**
     * Returns the live settings object, so later setupCamera calls change what the caller holds.
     */
    public CameraInfo getInfo() {
        return settings;
    }

    /**
     * The parameters arrive as height then width but go to setSizes as width, height, so
     * screenWidth is the width argument. When keepLens is false, the front lens is forced; when
     * true, the current lens is kept, which is the back lens on first use. The camera is not
     * opened here, so openCamera must follow.
     */
    public void startPreview(SurfaceTexture surfaceTexture, int height, int width,
                             float ratio, boolean keepLens, ImageReader.OnImageAvailableListener imageListener) {
        closeCamera();

        this.surfaceTexture = surfaceTexture;
        this.imageListener = imageListener;
        this.settings.setSizes(width, height, ratio);
        if (!keepLens) {
            this.lensFacing = CameraCharacteristics.LENS_FACING_FRONT;
        }
        if (this.cameraManager == null) {
            this.cameraManager = ((CameraManager) AppContext.context.getSystemService(Context.CAMERA_SERVICE));
        }
        // A thread can be started only once, so the handler is made on the first call and reused
        // after that.
        if (!this.cameraThread.isAlive()) {
            this.cameraThread.start();
            this.backgroundHandler = new Handler(this.cameraThread.getLooper());
        }
        setupCamera();
    }

    /**
     * Opens the cameraId chosen by setupCamera, with callbacks on backgroundHandler. onOpened
     * stores the device and builds the preview. onDisconnected does nothing.
     */
    @SuppressLint("MissingPermission")
    public void openCamera() {
        if (!cameraAvailable) {
            return;
        }
        try {
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {

                public void onDisconnected(CameraDevice camera) {
                }

                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    // On the first error, the other lens is set up and opened once. Any further
                    // error, including one on that retry, shows a toast and stops.
                    if (openRetryCount == 1) {
                        openRetryCount += 1;
                        Log.i(TAG, "切换摄像头尝试重新打开");
                        switchCamera();
                        openCamera();
                    } else {
                        openRetryCount += 1;
                        Toast.makeText(AppContext.context, "打开相机失败", Toast.LENGTH_SHORT).show();
                    }
                }

                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    configurePreview(camera);
                }
            }, backgroundHandler);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Chooses the first camera whose facing equals lensFacing. It then takes the picture size from
     * the YUV_420_888 outputs and the preview size from the SurfaceTexture outputs, both through
     * chooseSize, and builds a two-image YUV ImageReader at the picture size that feeds
     * imageListener on backgroundHandler. If no id matches, cameraId and characteristics keep
     * their earlier values. If they were never set, the null characteristics throw and
     * cameraAvailable is cleared.
     */
    public void setupCamera() {
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            if ((cameraIdList == null) || (cameraIdList.length == 0)) {
                Toast.makeText(AppContext.context, "没有可用相机", Toast.LENGTH_SHORT).show();
                cameraAvailable = false;
                return;
            }
            StreamConfigurationMap configurationMap;
            Size bestSize;
            for (String id : cameraIdList) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing) {
                    cameraId = id;
                    this.characteristics = characteristics;
                    break;
                }
            }
            Log.i(TAG, "mCameraId: " + cameraId);
            // Sensor orientation in degrees, later read by calculateFocusRect and takePicture.
            settings.orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Log.i(TAG, "图片大小: ");
            bestSize = chooseSize(configurationMap.getOutputSizes(ImageFormat.YUV_420_888));
            settings.pictureWidth = bestSize.getWidth();
            settings.pictureHeight = bestSize.getHeight();
            Log.i(TAG, "预览大小: ");
            Size previewBestSize = chooseSize(configurationMap.getOutputSizes(SurfaceTexture.class));
            settings.previewWidth = previewBestSize.getWidth();
            settings.previewHeight = previewBestSize.getHeight();
            // In landscape the buffer sides are swapped.
            if (AppContext.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                surfaceTexture.setDefaultBufferSize(settings.previewHeight,
                        settings.previewWidth);
            } else {
                surfaceTexture.setDefaultBufferSize(settings.previewWidth,
                        settings.previewHeight);
            }
            float maxZoom =
                    characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            imageReader =
                    ImageReader.newInstance(settings.pictureWidth, settings.pictureHeight,
                            ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(imageListener, backgroundHandler);
        } catch (Exception exception) {
            exception.printStackTrace();
            cameraAvailable = false;
        }
    }

    /**
     * Releases the session, then the device, then the reader and the preview surface that the
     * session used. The fields are nulled, so repeated calls do nothing further.
     */
    public void closeCamera() {
        try {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            if (previewSurface != null) {
                previewSurface.release();
                previewSurface = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Toggles the lens, records the side in isFront, and rebuilds sizes and the reader, but leaves
     * the camera closed. openCamera must follow, as the onError retry does.
     */
    public void switchCamera() {
        if (!cameraAvailable) {
            return;
        }
        if (this.lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            this.lensFacing = CameraCharacteristics.LENS_FACING_FRONT;
            this.settings.isFront = true;
        } else {
            this.lensFacing = CameraCharacteristics.LENS_FACING_BACK;
            this.settings.isFront = false;
        }
        this.closeCamera();
        setupCamera();
    }

    /**
     * On gives the torch with AE mode ON; off gives auto-flash exposure with the flash off. The
     * return value is the requested state, or false when nothing was applied.
     */
    public boolean setFlash(boolean on) {
        if (!this.cameraAvailable) {
            return false;
        }
        if (this.lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            return false;
        }
        if (on) {
            this.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
            this.requestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        } else {
            this.requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
            this.requestBuilder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        }
        updateRepeatingRequest();
        return on;
    }

    /**
     * Needs an opened device and a ready preview; otherwise it returns silently. JPEG_ORIENTATION
     * is set to the sensor orientation. No capture callback is passed, so the frame is seen only
     * through imageListener.
     */
    public void takePicture() {
        if (!this.cameraAvailable) {
            return;
        }
        if ((this.cameraDevice == null) || (!this.previewReady)) {
            return;
        }
        try {
            // A still-capture builder of its own that targets only the ImageReader; requestBuilder
            // stays the preview's, for later setFlash or focusAtPoint calls. The frame reaches
            // imageListener on backgroundHandler.
            CaptureRequest.Builder stillBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            stillBuilder.addTarget(imageReader.getSurface());
            stillBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            stillBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
            stillBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            stillBuilder.set(CaptureRequest.JPEG_ORIENTATION, settings.orientation);
            captureSession.capture(stillBuilder.build(), null, backgroundHandler);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
