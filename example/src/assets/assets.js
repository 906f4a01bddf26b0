(function (lib, img, cjs) {

var p; // shortcut to reference prototypes

// library properties:
lib.properties = {
	width: 200,
	height: 120,
	fps: 24,
	color: "#FFFFFF",
	manifest: [
		{src:"images/Crate.png", id:"Crate"}
	]
};

// symbols:

(lib.Crate = function() {
	this.initialize(img.Crate);
}).prototype = p = new cjs.Bitmap();
p.nominalBounds = new cjs.Rectangle(0,0,16,16);


(lib.Ball = function() {
	this.initialize();

	// Layer 1
	this.shape = new cjs.Shape();
	this.shape.graphics.rf(["rgba(255,255,255,0.8)","#3366CC"],[0,1],0,0,0,0,0,20).s().p("AhjBkQgpgqAAg6QAAg5ApgqQAqgpA5AAQA6AAAqApQApAqAAA5QAAA6gpAqQgqApg6AAQg5AAgqgpg").cp().ef();
	this.shape.setTransform(20,20);

	this.addChild(this.shape);
}).prototype = p = new cjs.Container();
p.nominalBounds = new cjs.Rectangle(0,0,40,40);


(lib.Scene = function() {
	this.initialize();

	// Layer 1
	this.shape = new cjs.Shape();
	this.shape.graphics.rs(["#000000","#999999"],[0,1],0,0,0,0,0,60).rc(0,0,200,120,8,8,8,8).es();
	this.shape.setTransform(0,0);

	this.instance = new lib.Ball();
	this.instance.setTransform(100,60,1.5,1.5);

	this.instance_1 = new lib.Crate();
	this.instance_1.setTransform(20,20);

	this.addChild(this.instance_1,this.instance,this.shape);
}).prototype = p = new cjs.Container();
p.nominalBounds = new cjs.Rectangle(0,0,200,120);

})(lib = lib||{}, images = images||{}, createjs = createjs||{});
var lib, images, createjs;
