/*
 * A horizontal row pairing a playback icon with a text label, with the order and icon set by
 * whether the record is incoming (isCome). initView builds the children and the click handling,
 * but the children are only added by the first setCome call. A click asks the OnPlayRecordListener
 * for permission and then starts, stops or resumes the frame animation held in anim. play and
 * start swap in an animated drawable, and restImage puts back the static icon.
 */
package com.dalvedor.soft.android.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvedor.soft.android.Presentation.R;

public class RecordPlayView extends LinearLayout {
    private Context context;
    /**
     * Starts from the first styled attribute and can be overridden by setCome; it picks the icons
     * and the child order.
     */
    private boolean isCome;
    /**
     * True until setCome has added the children once, so they are never added twice.
     */
    private boolean isEnter;
    private TextView textView;
    private ImageView imageView;
    /**
     * Null until play or start runs; it keeps the last animation even after restImage.
     */
    private AnimationDrawable anim;
    private AttributeSet attrs;

    public RecordPlayView(Context context) {
        super(context);
        initView(context);
    }

    public RecordPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        initView(context);
    }

    public RecordPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        initView(context);
    }

    // Adds the icon and text only on the first call; incoming records put the icon after the text.
    public void setCome(boolean isCome) {
        this.isCome = isCome;
        if(isEnter) {
            if(isCome) {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                imageView.setImageResource(R.drawable.adj);
                addView(textView);
                addView(imageView);
            } else {
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                imageView.setImageResource(R.drawable.ad1);
                addView(imageView);
                addView(textView);
            }
            isEnter = false;
        }
    }

    public void restImage() {
    	// Only swaps the drawable and does not stop anim, so a caller should call stop first if
    	// playback must end.
    	if(isCome) {
    		imageView.setImageResource(R.drawable.adj);
    	} else {
    		imageView.setImageResource(R.drawable.ad1);
    	}
    }

    private void initView(Context context) {
    	this.context = context;
    	isEnter = true;

        // The one-argument constructor leaves attrs null.
        TypedArray array = context.obtainStyledAttributes(attrs, com.dalvedor.soft.android.presentation.R.styleable.RecordPlayView);
        isCome = array.getBoolean(0, false);
        array.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
    	// One params object is shared by both children; the margins are pixels, not dp.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	params.leftMargin = 4;
    	params.rightMargin = 4;

    	imageView = new ImageView(context);
    	textView = new TextView(context);

    	imageView.setLayoutParams(params);
    	textView.setLayoutParams(params);

    	textView.setTextColor(ContextCompat.getColor(context, com.dalvedor.dynamic.R.color.color_788_gray));
    	// The single-argument setTextSize is in scaled pixels.
    	textView.setTextSize(13);
    	textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

    	setOnClickListener(v -> {
			// Nothing happens unless a listener is set and returns true. After the first play the
			// same animation is toggled, so a stopped animation resumes instead of being rebuilt.
			if(onPlayRecordListener != null && onPlayRecordListener.onPlayRecord()) {
				if(anim != null) {
					if(anim.isRunning()) {
						anim.stop();
					} else {
						anim.start();
					}
				} else {
					play();
				}
			}
		});
    }

    public void setText(String text) {
    	textView.setText(text);
    }

	public void play() {
		if(isCome) {
			imageView.setImageResource(R.drawable.record_play_to);
			// The cast requires the resource to be an AnimationDrawable; otherwise it throws.
			anim = (AnimationDrawable) imageView.getDrawable();
		} else {
			imageView.setImageResource(R.drawable.record_play_from);
			anim = (AnimationDrawable) imageView.getDrawable();
		}
		anim.start();
	}

	private OnPlayRecordListener onPlayRecordListener;

	public void setOnPlayRecordListener(OnPlayRecordListener onPlayRecordListener) {
		this.onPlayRecordListener = onPlayRecordListener;
	}

	public interface OnPlayRecordListener {
		/**
		 * Return true to let the click play or toggle the record.
		 */
		boolean onPlayRecord();
	}

	/**
	 * Does the same as play; it rebuilds anim from the resource that matches isCome.
	 */
	public void start() {
		if(isCome) {
			imageView.setImageResource(R.drawable.record_play_to);
			anim = (AnimationDrawable) imageView.getDrawable();
		} else {
			imageView.setImageResource(R.drawable.record_play_from);
			anim = (AnimationDrawable) imageView.getDrawable();
		}
		anim.start();
	}

	public void stop() {
		// Does nothing if no animation has been started yet.
		if(anim != null) anim.stop();
	}
}
