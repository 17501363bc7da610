package app.cache;

import app.loaders.AssetLoaderInfo;

import app.files.AssetAnnotation;

import app.graphics.Texture;

public final class AssetDescriptor {
    public final String fileName;
    public final Class type;
    public final SpriteNode loader;
    public AssetAnnotation annotation;

    /**
     * Leaves annotation null; AssetLoadingTask.resolveFile fills it in on first use.
     */
    public AssetDescriptor(String str, Class cls, SpriteNode spriteNode) {
        this.fileName = str;
        this.type = cls;
        this.loader = spriteNode;
    }

    /**
     * Always describes a Texture. fileName comes from the annotation path, and the kept annotation
     * spares a later resolve.
     */
    public AssetDescriptor(AssetAnnotation annotation, AssetLoaderInfo info) {
        this.fileName = annotation.path();
        this.annotation = annotation;
        this.type = Texture.class;
        this.loader = info;
    }

    @Override
    public final String toString() {
        return this.fileName + ", " + this.type.getName();
    }
}
